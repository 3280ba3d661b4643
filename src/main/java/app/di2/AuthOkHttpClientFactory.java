package app.di2;

import ap.NetworkModule;
import bq.HttpLoggingInterceptor;

import co.torravel.nutrium.util.restclient.AcceptLanguageInterceptor;
import co.torravel.nutrium.util.restclient.AuthenticateRequestInterceptor;
import co.torravel.nutrium.util.restclient.AuthenticatedResponseInterceptor;
import co.torravel.nutrium.util.restclient.CrashlyticsHttpLoggingInterceptor;
import co.torravel.nutrium.util.restclient.RequestAuthenticator;
import co.torravel.nutrium.util.restclient.UserAgentInterceptor;

import io.request.OkHttpClient;
import ri.Intrinsics;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Builds the client used for authenticated calls. Every provider is resolved on each get(), so
 * scoping is decided by whoever wraps this factory.
 */
public final class AuthOkHttpClientFactory implements jm.Factory {
  public final NetworkModule module;
  public final bo.Provider<HttpLoggingInterceptor> loggingInterceptor;
  public final bo.Provider<RequestAuthenticator> requestAuthenticator;
  public final bo.Provider<AuthenticatedResponseInterceptor> authenticatedResponseInterceptor;
  public final bo.Provider<UserAgentInterceptor> userAgentInterceptor;
  public final bo.Provider<AuthenticateRequestInterceptor> authenticateRequestInterceptor;
  public final bo.Provider<AcceptLanguageInterceptor> acceptLanguageInterceptor;
  public final bo.Provider<CrashlyticsHttpLoggingInterceptor> crashlyticsLoggingInterceptor;

  public AuthOkHttpClientFactory(NetworkModule module,
      bo.Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      bo.Provider<RequestAuthenticator> requestAuthenticator,
      bo.Provider<AuthenticatedResponseInterceptor> authenticatedResponseInterceptorProvider,
      bo.Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      bo.Provider<AuthenticateRequestInterceptor> authenticateRequestInterceptorProvider,
      bo.Provider<AcceptLanguageInterceptor> acceptLanguageInterceptor,
      bo.Provider<CrashlyticsHttpLoggingInterceptor> crashlyticsLoggingInterceptor) {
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
    HttpLoggingInterceptor httpLoggingInterceptor = loggingInterceptor.get();
    RequestAuthenticator authenticator = requestAuthenticator.get();
    AuthenticatedResponseInterceptor responseInterceptor = authenticatedResponseInterceptor.get();
    UserAgentInterceptor agentInterceptor = userAgentInterceptor.get();
    AuthenticateRequestInterceptor requestInterceptor = authenticateRequestInterceptor.get();
    AcceptLanguageInterceptor languageInterceptor = acceptLanguageInterceptor.get();
    CrashlyticsHttpLoggingInterceptor crashlyticsInterceptor = crashlyticsLoggingInterceptor.get();
    // Checks for null run only after all providers are resolved, so a provider that throws fails
    // before any null check.
    Objects.requireNonNull(networkModule);
    Intrinsics.l(httpLoggingInterceptor, "httpLoggingInterceptor");
    Intrinsics.l(authenticator, "requestAuthenticator");
    Intrinsics.l(responseInterceptor, "authenticatedResponseInterceptor");
    Intrinsics.l(agentInterceptor, "userAgentInterceptor");
    Intrinsics.l(requestInterceptor, "authenticateRequestInterceptor");
    Intrinsics.l(languageInterceptor, "acceptLanguageInterceptor");
    Intrinsics.l(crashlyticsInterceptor, "crashlyticsHttpLoggingInterceptor");
    // Interceptors run in the order added: the response interceptor sees the response last, after
    // the request passes agent, auth, language and logging headers.
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    builder.a(responseInterceptor);
    builder.a(agentInterceptor);
    // Added after the user agent interceptor, so the auth headers are in place before the logging
    // interceptors record the request.
    builder.a(requestInterceptor);
    builder.a(languageInterceptor);
    // Logging comes after the header interceptors so the logged request shows the final headers.
    builder.a(httpLoggingInterceptor);
    builder.a(crashlyticsInterceptor);
    // Authenticator slot of the builder; only this client sets it.
    builder.g = authenticator;
    // Checks only that the unit is non-null; the timeouts below are computed by pp.c_2.b(), not
    // from this unit.
    Intrinsics.l(TimeUnit.MINUTES, "unit");
    // Both timeout fields take the same value from pp.c_2.b().
    builder.s = pp.c_2.b();
    builder.t = pp.c_2.b();
    return new OkHttpClient(builder);
  }
}
