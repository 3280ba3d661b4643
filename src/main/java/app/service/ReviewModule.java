package app.service;

import io.reactivex.rxjava3.core.Completable;

import preferences.PreferencesStore;

/**
 * The professional's review prompt about a patient: dismissing it stores the time, which the
 * dashboard reads back as "dismiss_patient_in_professional_review".
 */
public final class ReviewModule {
    public final PreferencesStore preferencesStore;

    public ReviewModule(PreferencesStore preferencesStore) {
        this.preferencesStore = preferencesStore;
    }

    /** Stores now as the time the prompt was dismissed. */
    public Completable dismiss() {
        return Completable.fromCallable(new PatientTask(this, 1));
    }
}
