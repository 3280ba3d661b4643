package app.di2;

import ap.NetworkModule;

import co.torravel.nutrium.util.restclient.AcceptLanguageInterceptor;
import co.torravel.nutrium.util.restclient.CrashlyticsHttpLoggingInterceptor;
import co.torravel.nutrium.util.restclient.UserAgentInterceptor;

import bq.HttpLoggingInterceptor;
import io.request.OkHttpClient;
import ri.Intrinsics;

import java.util.Objects;

/**
 * Plain client without authentication: user agent, language, then logging.
 */
public final class OkHttpClientFactory implements jm.Factory {
  public final NetworkModule module;
  public final bo.Provider<HttpLoggingInterceptor> loggingInterceptor;
  public final bo.Provider<UserAgentInterceptor> userAgentInterceptor;
  public final bo.Provider<AcceptLanguageInterceptor> acceptLanguageInterceptor;
  public final bo.Provider<CrashlyticsHttpLoggingInterceptor> crashlyticsLoggingInterceptor;

  public OkHttpClientFactory(NetworkModule module,
      bo.Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      bo.Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      bo.Provider<AcceptLanguageInterceptor> acceptLanguageInterceptor,
      bo.Provider<CrashlyticsHttpLoggingInterceptor> crashlyticsLoggingInterceptor) {
    this.module = module;
    this.loggingInterceptor = loggingInterceptorProvider;
    this.userAgentInterceptor = userAgentInterceptorProvider;
    this.acceptLanguageInterceptor = acceptLanguageInterceptor;
    this.crashlyticsLoggingInterceptor = crashlyticsLoggingInterceptor;
  }

  @Override public final Object get() {
    NetworkModule networkModule = module;
    HttpLoggingInterceptor httpLoggingInterceptor = loggingInterceptor.get();
    UserAgentInterceptor agentInterceptor = userAgentInterceptor.get();
    AcceptLanguageInterceptor languageInterceptor = acceptLanguageInterceptor.get();
    CrashlyticsHttpLoggingInterceptor crashlyticsInterceptor = crashlyticsLoggingInterceptor.get();
    Objects.requireNonNull(networkModule);
    Intrinsics.l(httpLoggingInterceptor, "httpLoggingInterceptor");
    Intrinsics.l(agentInterceptor, "userAgentInterceptor");
    Intrinsics.l(languageInterceptor, "acceptLanguageInterceptor");
    Intrinsics.l(crashlyticsInterceptor, "crashlyticsHttpLoggingInterceptor");
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // The order matters: the header interceptors run before logging so logged requests include
    // those headers.
    builder.a(agentInterceptor);
    builder.a(languageInterceptor);
    builder.a(httpLoggingInterceptor);
    // Crashlytics logging is added last and sees the request after all other interceptors.
    builder.a(crashlyticsInterceptor);
    return new OkHttpClient(builder);
  }
}
