/*
 * A Dagger factory that asks NetworkModule for a new logging interceptor at body level on every
 * get() call.
 */
package modules.stickers.app.di.module;

import app.di.module.NetworkModule;
import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;

public final class HttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {

    private final NetworkModule module;

    private HttpLoggingInterceptorFactory(NetworkModule module) {
        this.module = module;
    }

    public static HttpLoggingInterceptorFactory create(NetworkModule module) {
        return new HttpLoggingInterceptorFactory(module);
    }

    @Override
    public HttpLoggingInterceptor get() {
        // No dependencies are needed, so only the module is held.
        return module.provideLoggingInterceptor();
    }
}
