/*
 * A Dagger factory that builds a new PreferencesDataSource from the provided PreferencesStore on
 * each get.
 */
package modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import preferences.PreferencesStore;

public final class PreferencesDataSourceFactory implements Factory {
    public final Provider<PreferencesStore> preferencesProvider;

    public PreferencesDataSourceFactory(Provider<PreferencesStore> provider) {
        this.preferencesProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new PreferencesDataSource(this.preferencesProvider.get());
    }
}
