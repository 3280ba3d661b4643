/*
 * Dagger factory for AcceptLanguageInterceptor, which needs no dependencies. create() hands out
 * one shared factory held in InstanceHolder, which the JVM initializes on first access, while
 * get() still builds a new interceptor on each call.
 */
package co.torravel.nutrium.util.restclient;

import dagger.internal.Factory;

public final class AcceptLanguageInterceptor_Factory implements Factory<AcceptLanguageInterceptor> {

  @Override public AcceptLanguageInterceptor get() {
    return new AcceptLanguageInterceptor();
  }

  public static AcceptLanguageInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final AcceptLanguageInterceptor_Factory INSTANCE = new AcceptLanguageInterceptor_Factory();

    private InstanceHolder() {}
  }
}
