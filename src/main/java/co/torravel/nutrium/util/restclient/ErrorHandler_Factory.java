/*
 * Dagger factory that builds a new ErrorHandler on each get() call, using the Context its provider
 * supplies.
 */
package co.torravel.nutrium.util.restclient;

import android.content.Context;

import dagger.internal.Factory;

public final class ErrorHandler_Factory implements Factory<ErrorHandler> {

  public final javax.inject.Provider<Context> contextProvider;

  public ErrorHandler_Factory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override public ErrorHandler get() {
    return new ErrorHandler(contextProvider.get());
  }
}
