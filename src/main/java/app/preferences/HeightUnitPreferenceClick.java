/*
 * Shows a two-option height unit dialog, preselected from the stored index or from the fragment's
 * default height option. The inner listener converts the chosen row to a UnitOfMeasurement code
 * and logs a change_app_setting event under "length" for a known row. It then stores the index and
 * the code through applyChoiceSummary, which also updates the summary.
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

public final class HeightUnitPreferenceClick extends PreferenceHandler
    implements Preference.OnPreferenceClickListener {

    /**
     * Only used to record the analytics event when a height unit is picked.
     */
    public final AnalyticsLogger settingsStore;

    public HeightUnitPreferenceClick(Context context, PreferencesStore prefs, AnalyticsLogger store) {
        super(context, prefs);
        this.settingsStore = store;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // PatientPreferencesFragment.defaultHeightOption is the default index passed to the store
        // for the preselected row.
        int measurementUnitIndex = preferences.getIntKey(preference.getKey(),
            PatientPreferencesFragment.defaultHeightOption);
        new MaterialDialog.Builder(context)
            .title(R.string.preference_measurement_unit_height_title)
            .itemsCallbackSingleChoice(
                measurementUnitIndex,
                new HeightUnitSelectedListener(preference))
            .items(new String[]{resolveString(R.string.preference_measurement_unit_height_option_0),
                resolveString(R.string.preference_measurement_unit_height_option_1)})
            .negativeText(R.string.view_word_cancel)
            .show();
        return true;
    }

    /**
     * An inner class so it can call the enclosing handler's logger and applyChoiceSummary.
     */
    public final class HeightUnitSelectedListener implements
        MaterialDialog.ListCallbackSingleChoice {

        public final Preference preference;

        public HeightUnitSelectedListener(Preference preference) {
            this.preference = preference;
        }

        @Override
        public final boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
            Integer chosenItemValue;
            // Row 0 gives the centimeter code and row 1 gives the foot code; other rows give null.
            switch (which) {
                case 0: {
                    chosenItemValue = UnitOfMeasurement.CENTIMETER.code;
                    break;
                }
                case 1: {
                    chosenItemValue = UnitOfMeasurement.FOOT.code;
                    break;
                }
                default: {
                    chosenItemValue = null;
                    break;
                }
            }
            // The event is sent only for a mapped row, with the setting named "length" and the
            // unit code as its value.
            if (chosenItemValue != null) {
                settingsStore.logEvent("change_app_setting",
                    new EventProperties<>("settings",
                        "length",
                        chosenItemValue,
                        "patient_settings"));
            }
            // For a null code nothing is stored and false is returned, so the dialog does not
            // accept the row.
            return applyChoiceSummary(preference,
                chosenItemValue,
                which,
                text.toString(),
                R.string.preference_measurement_unit_height_summary);
        }
    }
}
