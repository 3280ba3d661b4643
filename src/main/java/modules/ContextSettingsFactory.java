/*
 * A Dagger factory that builds a new ContextSettings on each get from a context, a patient store
 * and a preferences store, each taken from its provider. The constructor takes the providers in
 * that same order, and settingsProvider holds the PatientStore.
 */
package modules;

import android.content.Context;

import app.service.PatientStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import preferences.PreferencesStore;

public final class ContextSettingsFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<PatientStore> settingsProvider;
    public final Provider<PreferencesStore> preferencesProvider;

    public ContextSettingsFactory(Provider<Context> provider, Provider<PatientStore> provider2, Provider<PreferencesStore> provider3) {
        this.contextProvider = provider;
        this.settingsProvider = provider2;
        this.preferencesProvider = provider3;
    }

    @Override // javax.inject.Provider
    public Object get() {
        Context context = this.contextProvider.get();
        PatientStore settingsDataSource = this.settingsProvider.get();
        // The preferences store is fetched last, inline, as the third constructor argument.
        return new ContextSettings(context, settingsDataSource, this.preferencesProvider.get());
    }
}
