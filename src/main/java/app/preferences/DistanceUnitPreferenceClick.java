/*
 * Shows a two-option distance unit dialog, with the row preselected from the stored index or from
 * the fragment's default distance option. The inner listener maps the chosen row to a
 * UnitOfMeasurement code. For a known row it logs a change_app_setting analytics event. It then
 * hands the index and the code to applyChoiceSummary, which stores both and rewrites the summary.
 */
package app.preferences;

import android.content.Context;
import android.preference.Preference;
import android.view.View;

import co.torravel.ikarian.R;
import co.torravel.nutrium.enums.UnitOfMeasurement;

import com.afollestad.materialdialogs.MaterialDialog;

import analytics.EventProperties;

import app.analytics.AnalyticsLogger;

import preferences.PatientPreferencesFragment;
import preferences.PreferencesStore;

public final class DistanceUnitPreferenceClick extends PreferenceHandler
    implements Preference.OnPreferenceClickListener {

    /**
     * Used only to log the analytics event when a distance unit is chosen.
     */
    public final AnalyticsLogger settingsStore;

    public DistanceUnitPreferenceClick(Context context, PreferencesStore prefs,
                                       AnalyticsLogger settingsStore) {
        super(context, prefs);
        this.settingsStore = settingsStore;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        int measurementUnitIndex = preferences.getIntKey(preference.getKey(),
            PatientPreferencesFragment.defaultDistanceOption);
        new MaterialDialog.Builder(context)
            .title(R.string.preference_measurement_unit_distance_title)
            .itemsCallbackSingleChoice(
                measurementUnitIndex,
                new DistanceUnitSelectedListener(preference))
            .items(new String[]{
                resolveString(R.string.preference_measurement_unit_distance_option_0),
                resolveString(R.string.preference_measurement_unit_distance_option_1)
            })
            .negativeText(R.string.view_word_cancel)
            .show();
        return true;
    }

    /**
     * An inner (non-static) class, so it can reach settingsStore and the inherited
     * applyChoiceSummary of the enclosing handler.
     */
    public final class DistanceUnitSelectedListener implements
        MaterialDialog.ListCallbackSingleChoice {

        public final Preference preference;

        public DistanceUnitSelectedListener(Preference preference) {
            this.preference = preference;
        }

        @Override
        public final boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
            // Row 0 maps to the kilometer code and row 1 to the mile code; any other row leaves
            // the value null.
            Integer chosenItemValue;
            switch (which) {
                case 0: {
                    chosenItemValue = UnitOfMeasurement.KILOMETER.code;
                    break;
                }
                case 1: {
                    chosenItemValue = UnitOfMeasurement.MILE.code;
                    break;
                }
                default: {
                    chosenItemValue = null;
                    break;
                }
            }
            // Only a recognized row is logged, with "settings", "distance", the unit code and
            // "patient_settings" as the event properties.
            if (chosenItemValue != null) {
                settingsStore.logEvent("change_app_setting",
                    new EventProperties<>("settings",
                        "distance",
                        chosenItemValue,
                        "patient_settings"));
            }
            // With a null value applyChoiceSummary writes nothing and returns false, so an unknown
            // row is neither stored nor accepted.
            return applyChoiceSummary(preference,
                chosenItemValue,
                which,
                text.toString(),
                R.string.preference_measurement_unit_distance_summary);
        }
    }
}
