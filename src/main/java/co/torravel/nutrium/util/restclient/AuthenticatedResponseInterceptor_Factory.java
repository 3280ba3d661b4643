package co.torravel.nutrium.util.restclient;

import jm.Factory;

import auth.AccountSessionManager;

/**
 * Each get() builds a new interceptor around the session manager the provider returns.
 */
public final class AuthenticatedResponseInterceptor_Factory
    implements Factory<AuthenticatedResponseInterceptor> {

  public final bo.Provider<AccountSessionManager> sessionProvider;

  public AuthenticatedResponseInterceptor_Factory(
      bo.Provider<AccountSessionManager> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override public AuthenticatedResponseInterceptor get() {
    return new AuthenticatedResponseInterceptor(sessionProvider.get());
  }
}
