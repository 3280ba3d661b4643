package app.di2;

import ap.NetworkModule;
import io.request.OkHttpClient;
import ri.Intrinsics;
import tu.CallAdapter;
import tu.Converter;

import java.util.Objects;

/**
 * Resolves all four providers before validating, then hands them to the module in converter,
 * adapter, client order.
 */
public final class RetrofitFactory implements jm.Factory {
  public final NetworkModule module;
  public final bo.Provider<String> baseUrl;
  public final bo.Provider<OkHttpClient> okHttpClient;
  public final bo.Provider<CallAdapter.Factory> callAdapterFactory;
  public final bo.Provider<Converter.Factory> converterFactory;

  public RetrofitFactory(NetworkModule module, bo.Provider<String> baseUrlProvider,
      bo.Provider<OkHttpClient> okHttpClientProvider,
      bo.Provider<CallAdapter.Factory> callAdapterProvider,
      bo.Provider<Converter.Factory> converterProvider) {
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
    // A null module fails with NullPointerException; the other inputs fail with the named
    // argument.
    Objects.requireNonNull(networkModule);
    Intrinsics.l(url, "baseUrl");
    Intrinsics.l(client, "okHttpClient");
    Intrinsics.l(adapterFactory, "adapterFactory");
    Intrinsics.l(converter, "converterFactory");
    // Argument order differs from the field order; keep it matching provideRetrofit's signature.
    return networkModule.provideRetrofit(url, converter, adapterFactory, client);
  }
}
