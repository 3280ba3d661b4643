package co.torravel.nutrium.util.restclient;

import dagger.internal.Factory;

import auth.AccountSessionManager;

/**
 * Each get() builds a new interceptor around the session manager the provider returns.
 */
public final class DefaultResponseInterceptor_Factory
    implements Factory<DefaultResponseInterceptor> {

  public final javax.inject.Provider<AccountSessionManager> sessionProvider;

  public DefaultResponseInterceptor_Factory(javax.inject.Provider<AccountSessionManager> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override public DefaultResponseInterceptor get() {
    return new DefaultResponseInterceptor(sessionProvider.get());
  }
}
