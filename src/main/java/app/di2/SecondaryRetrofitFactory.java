/*
 * Builds a second Retrofit binding whose body matches RetrofitFactory: each provider is resolved
 * and null-checked, then NetworkModule.provideRetrofit builds the instance. Any difference between
 * the two Retrofit objects comes only from the providers passed to the constructors, such as a
 * different base URL string or OkHttpClient.
 */
package app.di2;

import ap.NetworkModule;
import okhttp3.OkHttpClient;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.CallAdapter;
import retrofit2.Converter;

import java.util.Objects;

public final class SecondaryRetrofitFactory implements dagger.internal.Factory {
  public final NetworkModule module;
  public final javax.inject.Provider<String> baseUrl;
  public final javax.inject.Provider<OkHttpClient> okHttpClient;
  public final javax.inject.Provider<CallAdapter.Factory> callAdapterFactory;
  public final javax.inject.Provider<Converter.Factory> converterFactory;

  /**
   * Parameters are stored as given, and none is resolved until get().
   */
  public SecondaryRetrofitFactory(NetworkModule module, javax.inject.Provider<String> baseUrl,
      javax.inject.Provider<OkHttpClient> okHttpClient,
      javax.inject.Provider<CallAdapter.Factory> callAdapterFactory,
      javax.inject.Provider<Converter.Factory> converterFactory) {
    this.module = module;
    this.baseUrl = baseUrl;
    this.okHttpClient = okHttpClient;
    this.callAdapterFactory = callAdapterFactory;
    this.converterFactory = converterFactory;
  }

  @Override public final Object get() {
    NetworkModule networkModule = module;
    String url = baseUrl.get();
    OkHttpClient client = okHttpClient.get();
    CallAdapter.Factory adapterFactory = callAdapterFactory.get();
    Converter.Factory converter = converterFactory.get();
    Objects.requireNonNull(networkModule);
    Intrinsics.checkNotNullParameter(url, "baseUrl");
    Intrinsics.checkNotNullParameter(client, "okHttpClient");
    Intrinsics.checkNotNullParameter(adapterFactory, "adapterFactory");
    Intrinsics.checkNotNullParameter(converter, "converterFactory");
    // The arguments go in the order url, converter, adapter factory, client, which is not the
    // order of the fields.
    return networkModule.provideRetrofit(url, converter, adapterFactory, client);
  }
}
