/*
 * Dagger factory that builds a new DefaultAuthenticator per get() call, injecting the
 * AccountSessionManager supplied by its provider.
 */
package co.torravel.nutrium.util.restclient;

import dagger.internal.Factory;

import auth.AccountSessionManager;

public final class DefaultAuthenticator_Factory implements Factory<DefaultAuthenticator> {

  public final javax.inject.Provider<AccountSessionManager> sessionProvider;

  public DefaultAuthenticator_Factory(javax.inject.Provider<AccountSessionManager> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override public DefaultAuthenticator get() {
    return new DefaultAuthenticator(sessionProvider.get());
  }
}
