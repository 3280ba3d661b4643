package co.torravel.nutrium.util.restclient;

import jm.Factory;

import auth.AccountSessionManager;

/**
 * Each get() builds a new interceptor around the session manager the provider returns.
 */
public final class DefaultResponseInterceptor_Factory
    implements Factory<DefaultResponseInterceptor> {

  public final bo.Provider<AccountSessionManager> sessionProvider;

  public DefaultResponseInterceptor_Factory(bo.Provider<AccountSessionManager> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override public DefaultResponseInterceptor get() {
    return new DefaultResponseInterceptor(sessionProvider.get());
  }
}
