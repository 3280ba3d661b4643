package app.di2;

import android.content.Context;

import ap.NetworkModule;

import co.torravel.nutrium.util.restclient.CrashlyticsHttpLoggingInterceptor;
import co.torravel.nutrium.util.restclient.UserAgentInterceptor;

import bq.HttpLoggingInterceptor;
import io.request.Cache;
import io.request.OkHttpClient;
import ri.Intrinsics;

import java.io.File;
import java.util.Objects;

/**
 * Builds a client with a disk cache under the app cache directory and no auth or language
 * interceptors.
 */
public final class CacheOkHttpClientFactory implements jm.Factory {
  public final NetworkModule module;
  public final bo.Provider<HttpLoggingInterceptor> loggingInterceptor;
  public final bo.Provider<UserAgentInterceptor> userAgentInterceptor;
  public final bo.Provider<Context> context;
  public final bo.Provider<CrashlyticsHttpLoggingInterceptor> crashlyticsLoggingInterceptor;

  public CacheOkHttpClientFactory(NetworkModule module,
      bo.Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      bo.Provider<UserAgentInterceptor> userAgentInterceptor, bo.Provider<Context> context,
      bo.Provider<CrashlyticsHttpLoggingInterceptor> crashlyticsLoggingInterceptor) {
    this.module = module;
    this.loggingInterceptor = loggingInterceptorProvider;
    this.userAgentInterceptor = userAgentInterceptor;
    this.context = context;
    this.crashlyticsLoggingInterceptor = crashlyticsLoggingInterceptor;
  }

  @Override public final Object get() {
    NetworkModule networkModule = module;
    HttpLoggingInterceptor httpLoggingInterceptor = loggingInterceptor.get();
    UserAgentInterceptor agentInterceptor = userAgentInterceptor.get();
    Context appContext = context.get();
    CrashlyticsHttpLoggingInterceptor crashlyticsInterceptor = crashlyticsLoggingInterceptor.get();
    Objects.requireNonNull(networkModule);
    Intrinsics.l(httpLoggingInterceptor, "httpLoggingInterceptor");
    Intrinsics.l(agentInterceptor, "userAgentInterceptor");
    // The context is used only for its cache directory.
    Intrinsics.l(appContext, "appContext");
    Intrinsics.l(crashlyticsInterceptor, "crashlyticsHttpLoggingInterceptor");
    // Cache directory name is fixed; clients built with the same name share the same directory.
    Cache cache = new Cache(new File(appContext.getCacheDir(), "app_http_cache"));
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // User agent runs before logging so logs show the header.
    builder.a(agentInterceptor);
    builder.a(httpLoggingInterceptor);
    builder.a(crashlyticsInterceptor);
    // Cache field of the builder; only this client sets one.
    builder.k = cache;
    return new OkHttpClient(builder);
  }
}
