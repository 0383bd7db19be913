/*
 * Builds a Retrofit on each get() by asking its provider for an OkHttpClient and passing it to
 * NetworkModule.provideRetrofit, so a provider that does not cache builds a new client every time.
 */
package modules.stickers.app.di.module;

import app.di.module.NetworkModule;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.internal.Factory;

public final class RetrofitFactory implements Factory<Retrofit> {

    private final NetworkModule module;

    private final Provider<OkHttpClient> client;

    private RetrofitFactory(NetworkModule module, Provider<OkHttpClient> client) {
        this.module = module;
        this.client = client;
    }

    public static RetrofitFactory create(NetworkModule module, Provider<OkHttpClient> client) {
        return new RetrofitFactory(module, client);
    }

    @Override
    public Retrofit get() {
        return module.provideRetrofit(client.get());
    }
}
