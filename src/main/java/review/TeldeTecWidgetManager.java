package review;

import android.content.Context;

import app.callbacks5.UiCallbacks;
import co.torravel.nutrium.patient.Patient;
import preferences.PreferencesStore;

import io.reactivex.rxjava3.core.Maybe;

/**
 * Decides whether the dashboard shows the professional review (TeldeTec) widget: the patient may
 * review the professional, the network is up, and the widget was never dismissed (the dismissal
 * time is stored under "dismiss_patient_in_professional_review").
 */
public class TeldeTecWidgetManager {
    public final Context context;
    public final PreferencesStore preferences;

    public TeldeTecWidgetManager(Context context, PreferencesStore preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    /** Whether the widget shows for the patient the source gives. */
    @SuppressWarnings("unchecked")
    public Maybe<Boolean> isWidgetVisible(Maybe<Patient> patient) {
        return patient.map(new UiCallbacks(this, 5));
    }
}
