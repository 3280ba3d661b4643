/*
 * Builds an OkHttpClient that stores responses in an on-disk HTTP cache under the app's cache
 * directory and runs three interceptors. It sets no authenticator and leaves timeouts at OkHttp's
 * defaults. get() resolves its four providers, null-checks them, creates the cache and then the
 * client, all on every call.
 */
package app.di2;

import android.content.Context;

import ap.NetworkModule;

import co.torravel.nutrium.util.restclient.CrashlyticsHttpLoggingInterceptor;
import co.torravel.nutrium.util.restclient.UserAgentInterceptor;

import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Objects;

public final class CacheOkHttpClientFactory implements dagger.internal.Factory {
  public final NetworkModule module;
  public final javax.inject.Provider<HttpLoggingInterceptor> loggingInterceptor;
  public final javax.inject.Provider<UserAgentInterceptor> userAgentInterceptor;
  public final javax.inject.Provider<Context> context;
  public final javax.inject.Provider<CrashlyticsHttpLoggingInterceptor> crashlyticsLoggingInterceptor;

  public CacheOkHttpClientFactory(NetworkModule module,
      javax.inject.Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      javax.inject.Provider<UserAgentInterceptor> userAgentInterceptor, javax.inject.Provider<Context> context,
      javax.inject.Provider<CrashlyticsHttpLoggingInterceptor> crashlyticsLoggingInterceptor) {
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
    // The Context is needed only for getCacheDir(), which anchors the cache folder.
    Context appContext = context.get();
    CrashlyticsHttpLoggingInterceptor crashlyticsInterceptor = crashlyticsLoggingInterceptor.get();
    Objects.requireNonNull(networkModule);
    Intrinsics.checkNotNullParameter(httpLoggingInterceptor, "httpLoggingInterceptor");
    Intrinsics.checkNotNullParameter(agentInterceptor, "userAgentInterceptor");
    Intrinsics.checkNotNullParameter(appContext, "appContext");
    Intrinsics.checkNotNullParameter(crashlyticsInterceptor, "crashlyticsHttpLoggingInterceptor");
    // The size limit is 10 × 1024 × 1024 = 10,485,760 bytes; past that OkHttp evicts older
    // entries. The folder name is fixed, so cached responses persist across clients built here and
    // across app restarts, until the cache directory is cleared.
    Cache cache = new Cache(new File(appContext.getCacheDir(), "app_http_cache"), 10L * 1024 * 1024);
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // Interceptors run in the order added: the user agent one first, then the two logging ones,
    // which therefore see the request after the first has handled it.
    builder.addInterceptor(agentInterceptor);
    builder.addInterceptor(httpLoggingInterceptor);
    builder.addInterceptor(crashlyticsInterceptor);
    builder.cache(cache);
    return new OkHttpClient(builder);
  }
}
