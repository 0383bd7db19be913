/*
 * A Dagger factory for the network interceptor. Each get() takes the application from its provider
 * and has NetworkModule wrap it in a new ConnectivityInterceptor.
 */
package modules.stickers.app.di.module;

import app.di.module.NetworkModule;
import com.melmezo.nasehatulama.api.interceptor.NetworkInterceptor;
import com.melmezo.nasehatulama.base.BaseApplication;
import javax.inject.Provider;

import dagger.internal.Factory;

public final class ConnectivityInterceptorFactory implements Factory<NetworkInterceptor> {

    private final NetworkModule module;

    private final Provider<BaseApplication> application;

    /**
     * Keeps providers, not values, so nothing is resolved until get() runs.
     */
    private ConnectivityInterceptorFactory(NetworkModule module, Provider<BaseApplication> application) {
        this.module = module;
        this.application = application;
    }

    public static ConnectivityInterceptorFactory create(NetworkModule module, Provider<BaseApplication> application) {
        return new ConnectivityInterceptorFactory(module, application);
    }

    @Override
    public NetworkInterceptor get() {
        // Every call makes a new interceptor; this factory caches nothing.
        return module.provideConnectivityInterceptor(application.get());
    }
}
