/*
 * Builds the app's HTTP stack one step at a time: the interceptors, then the OkHttp client that
 * chains them, then Retrofit on top of that client, and finally the ApiService that Retrofit
 * generates.
 */
package app.di.module;

import com.melmezo.nasehatulama.R;
import com.melmezo.nasehatulama.api.ApiService;
import com.melmezo.nasehatulama.api.interceptor.ConnectivityInterceptor;
import com.melmezo.nasehatulama.api.interceptor.NetworkInterceptor;
import com.melmezo.nasehatulama.base.BaseApplication;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The HTTP chain to the app API, whose base URL is the api_base_url setting.
 */
public class NetworkModule {

    public HttpLoggingInterceptor provideLoggingInterceptor() {
        // BODY logs the headers and full bodies of every request and response.
        return new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
    }

    public NetworkInterceptor provideConnectivityInterceptor(BaseApplication application) {
        return new ConnectivityInterceptor(application);
    }

    public OkHttpClient provideOkHttpClient(HttpLoggingInterceptor logging, NetworkInterceptor connectivity) {
        // Application interceptors run in the order they are added, so the connectivity
        // interceptor handles each call before the logger sees it.
        return new OkHttpClient.Builder().addInterceptor(connectivity).addInterceptor(logging).build();
    }

    public Retrofit provideRetrofit(OkHttpClient client) {
        // The base URL is read from the application singleton, so that instance must exist first;
        // Retrofit also rejects a base URL whose path does not end in a slash.
        return new Retrofit.Builder()
                .baseUrl(BaseApplication.Companion.getInstance().getString(R.string.api_base_url))
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public ApiService provideApiService(Retrofit retrofit) {
        // Retrofit implements the annotated methods of the ApiService interface as a dynamic proxy
        // over the client above.
        return retrofit.create(ApiService.class);
    }
}
