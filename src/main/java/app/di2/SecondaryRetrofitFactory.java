package app.di2;

import ap.NetworkModule;
import io.request.OkHttpClient;
import ri.Intrinsics;
import tu.CallAdapter;
import tu.Converter;

import java.util.Objects;

/**
 * Same construction as RetrofitFactory; the different injected URL and client give a second
 * Retrofit instance.
 */
public final class SecondaryRetrofitFactory implements jm.Factory {
  public final NetworkModule module;
  public final bo.Provider<String> baseUrl;
  public final bo.Provider<OkHttpClient> okHttpClient;
  public final bo.Provider<CallAdapter.Factory> callAdapterFactory;
  public final bo.Provider<Converter.Factory> converterFactory;

  public SecondaryRetrofitFactory(NetworkModule module, bo.Provider<String> baseUrl,
      bo.Provider<OkHttpClient> okHttpClient,
      bo.Provider<CallAdapter.Factory> callAdapterFactory,
      bo.Provider<Converter.Factory> converterFactory) {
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
    Intrinsics.l(url, "baseUrl");
    Intrinsics.l(client, "okHttpClient");
    Intrinsics.l(adapterFactory, "adapterFactory");
    Intrinsics.l(converter, "converterFactory");
    // Keep the argument order in line with provideRetrofit: url, converter, adapter, client.
    return networkModule.provideRetrofit(url, converter, adapterFactory, client);
  }
}
