/*
 * Shows a two-option energy unit dialog, preselected from the stored index or from the fragment's
 * default energy option. The inner listener turns the chosen row into a UnitOfMeasurement code and
 * logs a change_app_setting event when the row is known. It then calls applyChoiceSummary to store
 * the index and the code and to update the summary from the chosen text.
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

public final class EnergyUnitPreferenceClick extends PreferenceHandler
    implements Preference.OnPreferenceClickListener {

    /**
     * Used only to log the analytics event after an energy unit is chosen.
     */
    public final AnalyticsLogger settingsStore;

    public EnergyUnitPreferenceClick(Context context, PreferencesStore prefs,
                                     AnalyticsLogger settingsStore) {
        super(context, prefs);
        this.settingsStore = settingsStore;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // The stored row index decides the preselected item, and
        // PatientPreferencesFragment.defaultEnergyOption is the default passed to the store.
        int measurementUnitIndex = preferences.getIntKey(preference.getKey(),
            PatientPreferencesFragment.defaultEnergyOption);
        new MaterialDialog.Builder(context)
            .title(R.string.preference_measurement_unit_energy_title)
            .itemsCallbackSingleChoice(
                measurementUnitIndex,
                new EnergyUnitSelectedListener(preference))
            .items(new String[]{
                resolveString(R.string.preference_measurement_unit_energy_option_0),
                resolveString(R.string.preference_measurement_unit_energy_option_1)
            })
            .negativeText(R.string.view_word_cancel)
            .show();
        return true;
    }

    /**
     * Non-static so it can use the enclosing handler's logger and applyChoiceSummary.
     */
    public final class EnergyUnitSelectedListener implements
        MaterialDialog.ListCallbackSingleChoice {

        public final Preference preference;

        public EnergyUnitSelectedListener(Preference preference) {
            this.preference = preference;
        }

        @Override
        public final boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
            Integer chosenItemValue;
            // Row 0 selects kilocalories and row 1 selects kilojoules; any other index produces
            // null.
            switch (which) {
                case 0: {
                    chosenItemValue = UnitOfMeasurement.KILOCALORIE.code;
                    break;
                }
                case 1: {
                    chosenItemValue = UnitOfMeasurement.KILOJOULE.code;
                    break;
                }
                default: {
                    chosenItemValue = null;
                    break;
                }
            }
            // Logged only for a mapped row, with "energy" as the setting name and the unit code as
            // the value.
            if (chosenItemValue != null) {
                settingsStore.logEvent("change_app_setting",
                    new EventProperties<>("settings",
                        "energy",
                        chosenItemValue,
                        "patient_settings"));
            }
            // A null code makes applyChoiceSummary skip the write and return false, so the dialog
            // rejects the selection.
            return applyChoiceSummary(preference,
                chosenItemValue,
                which,
                text.toString(),
                R.string.preference_measurement_unit_energy_summary);
        }
    }
}
