/*
 * Dagger factory whose kind picks what to build around the one value its provider yields: 0 builds
 * a DaoRepository over a DaoSession, 1 a LiquidContainerPreferencesRepository over a
 * PreferencesStore, and any other value a MealShiftTimeHolder over a NotificationTimeStore.
 */
package app.dao;

import app.dao2.DaoSession;
import app.di.factory.MealShiftTimeHolder;
import liquidcontainer.LiquidContainerPreferencesRepository;
import app.calretra.NotificationTimeStore;

import preferences.PreferencesStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstanceProvider implements Factory {
  public final int kind;
  public final Provider provider;

  public InstanceProvider(Provider provider, int kind) {
    this.kind = kind;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    switch (this.kind) {
      case 0:
        // Every get call builds a new object and nothing is cached here.
        return new DaoRepository((DaoSession) this.provider.get());
      case 1:
        return new LiquidContainerPreferencesRepository((PreferencesStore) this.provider.get());
      default:
        return new MealShiftTimeHolder((NotificationTimeStore) this.provider.get());
    }
  }
}
