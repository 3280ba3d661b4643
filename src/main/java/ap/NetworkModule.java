package ap;

import android.content.Context;

import config.ServerConfig;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Network providers of the injected path. The factories in app.di2 build the OkHttp clients, the
 * Gson converter and the Rx call adapter; this module assembles the Retrofit instances and names
 * the base URL they use.
 */
public class NetworkModule {

  /**
   * The application context; the Retrofit 1 adapters deliver callbacks on its main executor.
   */
  public final Context context;

  public NetworkModule(Context context) {
    this.context = context;
  }

  /**
   * The REST API base URL, ending with a slash, read from ServerConfig when called.
   */
  public String provideBaseUrl() {
    return ServerConfig.getRetrofitBaseUrl();
  }

  /**
   * Besides the given call adapter (RxJava 3 with RetrofitException errors), an RxJava 2 adapter
   * serves the few services whose callers still use io.reactivex types (MealService). It is asked
   * first because it declines every other return type, while the given one claims them all.
   */
  public Retrofit provideRetrofit(String baseUrl, Converter.Factory converterFactory,
      CallAdapter.Factory callAdapterFactory, OkHttpClient okHttpClient) {
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(converterFactory)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
        .addCallAdapterFactory(callAdapterFactory)
        .client(okHttpClient)
        .build();
  }
}
