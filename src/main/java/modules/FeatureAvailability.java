package modules;

import android.content.Context;

import co.torravel.nutrium.patient.Patient;

import io.reactivex.rxjava3.core.Maybe;

import patient.PatientManager;
import preferences.PreferencesStore;
import review.TeldeTecWidgetManager;

/**
 * Whether the patient dashboard offers the professional review (TeldeTec) card: the rule of
 * TeldeTecWidgetManager (app.callbacks5.UiCallbacks kind 5) for the current patient, whom source
 * gives (app.dashboard.DashboardLoader reads both).
 */
public final class FeatureAvailability extends TeldeTecWidgetManager {
    public final PatientState source;

    public FeatureAvailability(Context context, PreferencesStore preferences, PatientManager patientManager) {
        super(context, preferences);
        this.source = new PatientState(patientManager);
    }

    /** The patient the dashboard shows. */
    public static final class PatientState {
        public final PatientManager patientManager;

        public PatientState(PatientManager patientManager) {
            this.patientManager = patientManager;
        }

        /** The current patient; empty when none is stored. */
        public Maybe<Patient> observeState() {
            return patientManager.getCurrentPatient();
        }
    }
}
