/*
 * Builds a plain OkHttpClient with four interceptors and no authenticator, cache or custom
 * timeouts. It is AuthOkHttpClientFactory without the two authentication interceptors and the
 * authenticator. get() resolves the providers, null-checks each, chains the interceptors and
 * returns a new client on every call.
 */
package app.di2;

import ap.NetworkModule;

import co.torravel.nutrium.util.restclient.AcceptLanguageInterceptor;
import co.torravel.nutrium.util.restclient.CrashlyticsHttpLoggingInterceptor;
import co.torravel.nutrium.util.restclient.UserAgentInterceptor;

import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.OkHttpClient;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class OkHttpClientFactory implements dagger.internal.Factory {
  public final NetworkModule module;
  public final javax.inject.Provider<HttpLoggingInterceptor> loggingInterceptor;
  public final javax.inject.Provider<UserAgentInterceptor> userAgentInterceptor;
  public final javax.inject.Provider<AcceptLanguageInterceptor> acceptLanguageInterceptor;
  public final javax.inject.Provider<CrashlyticsHttpLoggingInterceptor> crashlyticsLoggingInterceptor;

  public OkHttpClientFactory(NetworkModule module,
      javax.inject.Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      javax.inject.Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      javax.inject.Provider<AcceptLanguageInterceptor> acceptLanguageInterceptor,
      javax.inject.Provider<CrashlyticsHttpLoggingInterceptor> crashlyticsLoggingInterceptor) {
    this.module = module;
    this.loggingInterceptor = loggingInterceptorProvider;
    this.userAgentInterceptor = userAgentInterceptorProvider;
    this.acceptLanguageInterceptor = acceptLanguageInterceptor;
    this.crashlyticsLoggingInterceptor = crashlyticsLoggingInterceptor;
  }

  @Override public final Object get() {
    NetworkModule networkModule = module;
    // Providers are resolved first and checked afterwards, so a provider that throws fails before
    // the module check.
    HttpLoggingInterceptor httpLoggingInterceptor = loggingInterceptor.get();
    UserAgentInterceptor agentInterceptor = userAgentInterceptor.get();
    AcceptLanguageInterceptor languageInterceptor = acceptLanguageInterceptor.get();
    CrashlyticsHttpLoggingInterceptor crashlyticsInterceptor = crashlyticsLoggingInterceptor.get();
    Objects.requireNonNull(networkModule);
    Intrinsics.checkNotNullParameter(httpLoggingInterceptor, "httpLoggingInterceptor");
    Intrinsics.checkNotNullParameter(agentInterceptor, "userAgentInterceptor");
    Intrinsics.checkNotNullParameter(languageInterceptor, "acceptLanguageInterceptor");
    Intrinsics.checkNotNullParameter(crashlyticsInterceptor, "crashlyticsHttpLoggingInterceptor");
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // Order matters because OkHttp runs application interceptors in insertion order: user agent,
    // then language, then the two logging ones. The logging interceptors see the request as the
    // first two leave it, and they see each response before those two do.
    builder.addInterceptor(agentInterceptor);
    builder.addInterceptor(languageInterceptor);
    builder.addInterceptor(httpLoggingInterceptor);
    builder.addInterceptor(crashlyticsInterceptor);
    // Each call returns a fresh client with its own connection pool and dispatcher, since the
    // builder shares none with other clients.
    return new OkHttpClient(builder);
  }
}
