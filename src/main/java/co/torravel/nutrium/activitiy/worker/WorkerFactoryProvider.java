package co.torravel.nutrium.activitiy.worker;

import jm.c_2;

import preferences.PreferencesStore;

public final class WorkerFactoryProvider implements c_2 {

    public final bo.a_2<PreferencesStore> provider;

    public WorkerFactoryProvider(bo.a_2<PreferencesStore> provider) {

        this.provider = provider;
    }

    /**
     * Each call builds a new factory around the current store from the provider.
     */
    @Override
    public final Object get() {
        final PreferencesStore preferencesRepository = provider.get();

        return new HandleLikeOnPatientActivityPushNotificationPayloadWorker.WorkerFactory(preferencesRepository);
    }
}
