/*
 * Dagger factory for CrashlyticsHttpLoggingInterceptor, which has no dependencies. create()
 * returns the single factory kept in InstanceHolder, initialized lazily by the JVM on first use,
 * while get() builds a new interceptor per call.
 */
package co.torravel.nutrium.util.restclient;

import dagger.internal.Factory;

public final class CrashlyticsHttpLoggingInterceptor_Factory implements Factory<CrashlyticsHttpLoggingInterceptor> {

  @Override public CrashlyticsHttpLoggingInterceptor get() {
    return new CrashlyticsHttpLoggingInterceptor();
  }

  public static CrashlyticsHttpLoggingInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final CrashlyticsHttpLoggingInterceptor_Factory INSTANCE = new CrashlyticsHttpLoggingInterceptor_Factory();

    private InstanceHolder() {}
  }
}
