/*
 * A Dagger factory for ApiService. Each get() asks the Retrofit provider for an instance and
 * passes it to NetworkModule, so any reuse depends on that provider.
 */
package modules.stickers.app.di.module;

import app.di.module.NetworkModule;
import com.melmezo.nasehatulama.api.ApiService;
import javax.inject.Provider;
import retrofit2.Retrofit;

import dagger.internal.Factory;

public final class ApiServiceFactory implements Factory<ApiService> {

    private final NetworkModule module;

    private final Provider<Retrofit> retrofit;

    /**
     * Private, so instances come only from create.
     */
    private ApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofit) {
        this.module = module;
        this.retrofit = retrofit;
    }

    public static ApiServiceFactory create(NetworkModule module, Provider<Retrofit> retrofit) {
        return new ApiServiceFactory(module, retrofit);
    }

    @Override
    public ApiService get() {
        // Retrofit is fetched at this call, not when the factory is built.
        return module.provideApiService(retrofit.get());
    }
}
