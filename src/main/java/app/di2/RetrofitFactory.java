/*
 * Assembles a Retrofit instance from four injected parts: a base URL, an OkHttpClient, a call
 * adapter factory and a converter factory. get() resolves every provider, checks each for null,
 * then passes them to NetworkModule.provideRetrofit, which does the actual building.
 */
package app.di2;

import ap.NetworkModule;
import okhttp3.OkHttpClient;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.CallAdapter;
import retrofit2.Converter;

import java.util.Objects;

public final class RetrofitFactory implements dagger.internal.Factory {
  /**
   * Unlike most factories here, this one calls a method on the module, so the module must be a
   * working NetworkModule and not merely non-null.
   */
  public final NetworkModule module;
  public final javax.inject.Provider<String> baseUrl;
  public final javax.inject.Provider<OkHttpClient> okHttpClient;
  public final javax.inject.Provider<CallAdapter.Factory> callAdapterFactory;
  public final javax.inject.Provider<Converter.Factory> converterFactory;

  public RetrofitFactory(NetworkModule module, javax.inject.Provider<String> baseUrlProvider,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider,
      javax.inject.Provider<CallAdapter.Factory> callAdapterProvider,
      javax.inject.Provider<Converter.Factory> converterProvider) {
    this.module = module;
    this.baseUrl = baseUrlProvider;
    this.okHttpClient = okHttpClientProvider;
    this.callAdapterFactory = callAdapterProvider;
    this.converterFactory = converterProvider;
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
    // provideRetrofit takes the parts in a different order from the fields: url, converter,
    // adapter factory, then client.
    return networkModule.provideRetrofit(url, converter, adapterFactory, client);
  }
}
