/*
 * A Dagger factory that builds a new worker factory on each get call, taking the PreferencesStore
 * from the injected provider at that moment.
 */
package co.torravel.nutrium.activitiy.worker;

import dagger.internal.Factory;

import preferences.PreferencesStore;

public final class WorkerFactoryProvider implements Factory {

    public final javax.inject.Provider<PreferencesStore> provider;

    public WorkerFactoryProvider(javax.inject.Provider<PreferencesStore> provider) {

        this.provider = provider;
    }

    @Override
    public final Object get() {
        // Resolved again on each call, so the provider's scoping decides whether factories share
        // one store.
        final PreferencesStore preferencesRepository = provider.get();

        return new HandleLikeOnPatientActivityPushNotificationPayloadWorker.WorkerFactory(preferencesRepository);
    }
}
