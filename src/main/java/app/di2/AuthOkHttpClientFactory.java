/*
 * Builds the OkHttpClient used for authenticated calls. get() pulls each of seven collaborators
 * from its provider and rejects nulls. It then chains six interceptors in a fixed order, attaches
 * the authenticator and sets one-minute connect and read timeouts. The only state is the final
 * fields set in the constructor. Every get() returns a separate client, so any reuse depends on
 * how the factory is scoped where it is wired.
 */
package app.di2;

import ap.NetworkModule;
import okhttp3.logging.HttpLoggingInterceptor;

import co.torravel.nutrium.util.restclient.AcceptLanguageInterceptor;
import co.torravel.nutrium.util.restclient.AuthenticateRequestInterceptor;
import co.torravel.nutrium.util.restclient.AuthenticatedResponseInterceptor;
import co.torravel.nutrium.util.restclient.CrashlyticsHttpLoggingInterceptor;
import co.torravel.nutrium.util.restclient.RequestAuthenticator;
import co.torravel.nutrium.util.restclient.UserAgentInterceptor;

import okhttp3.OkHttpClient;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class AuthOkHttpClientFactory implements dagger.internal.Factory {
  /**
   * The module is only null-checked in get(); none of its methods are called here.
   */
  public final NetworkModule module;
  public final javax.inject.Provider<HttpLoggingInterceptor> loggingInterceptor;
  public final javax.inject.Provider<RequestAuthenticator> requestAuthenticator;
  public final javax.inject.Provider<AuthenticatedResponseInterceptor> authenticatedResponseInterceptor;
  public final javax.inject.Provider<UserAgentInterceptor> userAgentInterceptor;
  public final javax.inject.Provider<AuthenticateRequestInterceptor> authenticateRequestInterceptor;
  public final javax.inject.Provider<AcceptLanguageInterceptor> acceptLanguageInterceptor;
  public final javax.inject.Provider<CrashlyticsHttpLoggingInterceptor> crashlyticsLoggingInterceptor;

  /**
   * Parameters map one-to-one onto the fields. The providers are stored without being called, so
   * nothing is resolved until get().
   */
  public AuthOkHttpClientFactory(NetworkModule module,
      javax.inject.Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      javax.inject.Provider<RequestAuthenticator> requestAuthenticator,
      javax.inject.Provider<AuthenticatedResponseInterceptor> authenticatedResponseInterceptorProvider,
      javax.inject.Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      javax.inject.Provider<AuthenticateRequestInterceptor> authenticateRequestInterceptorProvider,
      javax.inject.Provider<AcceptLanguageInterceptor> acceptLanguageInterceptor,
      javax.inject.Provider<CrashlyticsHttpLoggingInterceptor> crashlyticsLoggingInterceptor) {
    this.module = module;
    this.loggingInterceptor = loggingInterceptorProvider;
    this.requestAuthenticator = requestAuthenticator;
    this.authenticatedResponseInterceptor = authenticatedResponseInterceptorProvider;
    this.userAgentInterceptor = userAgentInterceptorProvider;
    this.authenticateRequestInterceptor = authenticateRequestInterceptorProvider;
    this.acceptLanguageInterceptor = acceptLanguageInterceptor;
    this.crashlyticsLoggingInterceptor = crashlyticsLoggingInterceptor;
  }

  @Override public final Object get() {
    NetworkModule networkModule = module;
    // All seven providers are resolved before any null check, so a provider that throws does so
    // ahead of the module check below.
    HttpLoggingInterceptor httpLoggingInterceptor = loggingInterceptor.get();
    RequestAuthenticator authenticator = requestAuthenticator.get();
    AuthenticatedResponseInterceptor responseInterceptor = authenticatedResponseInterceptor.get();
    UserAgentInterceptor agentInterceptor = userAgentInterceptor.get();
    AuthenticateRequestInterceptor requestInterceptor = authenticateRequestInterceptor.get();
    AcceptLanguageInterceptor languageInterceptor = acceptLanguageInterceptor.get();
    CrashlyticsHttpLoggingInterceptor crashlyticsInterceptor = crashlyticsLoggingInterceptor.get();
    Objects.requireNonNull(networkModule);
    // Each check puts the name of the failing value in its message, so a null from any provider
    // stops get() before the builder is created.
    Intrinsics.checkNotNullParameter(httpLoggingInterceptor, "httpLoggingInterceptor");
    Intrinsics.checkNotNullParameter(authenticator, "requestAuthenticator");
    Intrinsics.checkNotNullParameter(responseInterceptor, "authenticatedResponseInterceptor");
    Intrinsics.checkNotNullParameter(agentInterceptor, "userAgentInterceptor");
    Intrinsics.checkNotNullParameter(requestInterceptor, "authenticateRequestInterceptor");
    Intrinsics.checkNotNullParameter(languageInterceptor, "acceptLanguageInterceptor");
    Intrinsics.checkNotNullParameter(crashlyticsInterceptor, "crashlyticsHttpLoggingInterceptor");
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // OkHttp runs application interceptors in the order they are added. This one sees each request
    // first and each response last. The two logging interceptors added at the end see the request
    // after every earlier interceptor has handled it. Reordering these lines changes what is
    // logged and which interceptor sees the unmodified response.
    builder.addInterceptor(responseInterceptor);
    builder.addInterceptor(agentInterceptor);
    builder.addInterceptor(requestInterceptor);
    builder.addInterceptor(languageInterceptor);
    builder.addInterceptor(httpLoggingInterceptor);
    builder.addInterceptor(crashlyticsInterceptor);
    // OkHttp consults the authenticator on a 401 response, beneath the application interceptors,
    // so the interceptors above see only the response that finally ends the call.
    builder.authenticator(authenticator);
    Intrinsics.checkNotNullParameter(TimeUnit.MINUTES, "unit");
    // Each limit is one minute: up to 60 seconds to connect, and separately up to 60 seconds for a
    // read.
    builder.connectTimeout(1, TimeUnit.MINUTES);
    builder.readTimeout(1, TimeUnit.MINUTES);
    return new OkHttpClient(builder);
  }
}
