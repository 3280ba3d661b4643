/*
 * Groups the context, patient store and preferences into one holder whose fields never change
 * after construction; it performs no lookups itself.
 */
package modules;

import android.content.Context;

import app.service.PatientStore;

import preferences.PreferencesStore;

/** The current patient's settings: context, patient store and preferences (modules.ContextSettingsFactory). */
public final class ContextSettings {
    public final Context context;
    public final PatientStore patientStore;
    public final PreferencesStore preferences;

    /**
     * The arguments are kept as passed; none is checked.
     */
    public ContextSettings(Context context, PatientStore patientStore, PreferencesStore preferences) {
        this.context = context;
        this.patientStore = patientStore;
        this.preferences = preferences;
    }
}
