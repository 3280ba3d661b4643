/*
 * Supplies the RxErrorHandlingCallAdapterFactory for Retrofit; the module is only null-checked.
 */
package app.di2;

import ap.NetworkModule;

import co.torravel.nutrium.util.restclient.RxErrorHandlingCallAdapterFactory;

import java.util.Objects;

public final class RxCallAdapterFactory implements dagger.internal.Factory {
  public final NetworkModule module;

  public RxCallAdapterFactory(NetworkModule module) {
    this.module = module;
  }

  @Override public final Object get() {
    Objects.requireNonNull(module);
    // Whatever the static create() returns is passed straight through.
    return RxErrorHandlingCallAdapterFactory.create();
  }
}
