/*
 * Dagger factory that creates a fresh AuthenticatedResponseInterceptor on each get() call. Each
 * one receives the AccountSessionManager its provider returns at that time.
 */
package co.torravel.nutrium.util.restclient;

import dagger.internal.Factory;

import auth.AccountSessionManager;

public final class AuthenticatedResponseInterceptor_Factory
    implements Factory<AuthenticatedResponseInterceptor> {

  public final javax.inject.Provider<AccountSessionManager> sessionProvider;

  public AuthenticatedResponseInterceptor_Factory(
      javax.inject.Provider<AccountSessionManager> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override public AuthenticatedResponseInterceptor get() {
    return new AuthenticatedResponseInterceptor(sessionProvider.get());
  }
}
