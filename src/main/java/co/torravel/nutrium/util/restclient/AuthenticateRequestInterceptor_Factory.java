/*
 * Dagger factory that builds a new AuthenticateRequestInterceptor on every get(). Each one
 * receives the AccountSessionManager its provider returns at that call.
 */
package co.torravel.nutrium.util.restclient;

import dagger.internal.Factory;

import auth.AccountSessionManager;

public final class AuthenticateRequestInterceptor_Factory implements Factory<AuthenticateRequestInterceptor> {

  public final javax.inject.Provider<AccountSessionManager> sessionProvider;

  public AuthenticateRequestInterceptor_Factory(javax.inject.Provider<AccountSessionManager> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override public AuthenticateRequestInterceptor get() {
    return new AuthenticateRequestInterceptor(sessionProvider.get());
  }
}
