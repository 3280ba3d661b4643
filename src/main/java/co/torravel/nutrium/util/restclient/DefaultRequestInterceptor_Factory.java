/*
 * Dagger factory that creates a new DefaultRequestInterceptor on each get(), passing it the
 * AccountSessionManager its provider returns.
 */
package co.torravel.nutrium.util.restclient;

import dagger.internal.Factory;

import auth.AccountSessionManager;

public final class DefaultRequestInterceptor_Factory implements Factory<DefaultRequestInterceptor> {

  public final javax.inject.Provider<AccountSessionManager> sessionProvider;

  public DefaultRequestInterceptor_Factory(javax.inject.Provider<AccountSessionManager> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override public DefaultRequestInterceptor get() {
    return new DefaultRequestInterceptor(sessionProvider.get());
  }
}
