/*
 * Builds an OkHttpClient on each get() by passing the interceptors that the two providers supply
 * at that moment to NetworkModule.provideOkHttpClient. Nothing is resolved at construction, so
 * whether the result is shared depends on the providers and on how the component wraps this
 * factory.
 */
package modules.stickers.app.di.module;

import app.di.module.NetworkModule;
import com.melmezo.nasehatulama.api.interceptor.NetworkInterceptor;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {

    private final NetworkModule module;

    private final Provider<HttpLoggingInterceptor> logging;

    private final Provider<NetworkInterceptor> connectivity;

    private OkHttpClientFactory(NetworkModule module, Provider<HttpLoggingInterceptor> logging,
            Provider<NetworkInterceptor> connectivity) {
        this.module = module;
        this.logging = logging;
        this.connectivity = connectivity;
    }

    /**
     * The constructor is private, so instances come only from here; the module and both providers
     * are stored as given and first used in get().
     */
    public static OkHttpClientFactory create(NetworkModule module, Provider<HttpLoggingInterceptor> logging,
            Provider<NetworkInterceptor> connectivity) {
        return new OkHttpClientFactory(module, logging, connectivity);
    }

    @Override
    public OkHttpClient get() {
        return module.provideOkHttpClient(logging.get(), connectivity.get());
    }
}
