package co.torravel.nutrium.util.restclient;

import jm.Factory;

import auth.AccountSessionManager;

/**
 * Each get() builds a new authenticator around the session manager the provider returns.
 */
public final class DefaultAuthenticator_Factory implements Factory<DefaultAuthenticator> {

  public final bo.Provider<AccountSessionManager> sessionProvider;

  public DefaultAuthenticator_Factory(bo.Provider<AccountSessionManager> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override public DefaultAuthenticator get() {
    return new DefaultAuthenticator(sessionProvider.get());
  }
}
