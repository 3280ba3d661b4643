package settings;

import preferences.PatientPreferencesFragment;

/** The values the unit settings fall back to while nothing is stored. */
public final class DefaultSettings {
    /** The height unit before one is chosen (centimetres, as in the patient preferences). */
    public static final int defaultHeightUnit = PatientPreferencesFragment.defaultHeightUnit;

    private DefaultSettings() {
    }
}
