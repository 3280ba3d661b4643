/*
 * Shows a three-option dialog for the weight unit, preselecting the index stored under the
 * preference's key, or PatientPreferencesFragment.defaultWeightOption when none is stored.
 * WeightUnitCallback turns the picked index into a UnitOfMeasurement code, logs a
 * change_app_setting analytics event for the mass setting, and passes the code, index, label and
 * summary resource to the inherited applyChoiceSummary.
 */
package app.preferences;

import android.content.Context;
import android.preference.Preference;
import android.view.View;

import analytics.EventProperties;
import app.analytics.AnalyticsLogger;
import co.torravel.ikarian.R;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import preferences.PatientPreferencesFragment;
import preferences.PreferencesStore;

import com.afollestad.materialdialogs.MaterialDialog;

public final class WeightUnitPreference extends PreferenceHandler implements Preference.OnPreferenceClickListener {

  /**
   * Logger for the analytics event sent on each recognised selection.
   */
  public final AnalyticsLogger settings;

  public WeightUnitPreference(final Context context, PreferencesStore preferences, AnalyticsLogger settings) {
    super(context, preferences);
    this.settings = settings;
  }

  @Override public boolean onPreferenceClick(final Preference preference) {
    int selection = preferences.getIntKey(preference.getKey(), PatientPreferencesFragment.defaultWeightOption);

    MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(context);
    dialogBuilder.title(R.string.preference_measurement_unit_weight_title);
    dialogBuilder.itemsCallbackSingleChoice(selection, new WeightUnitCallback(preference));
    // Item order must match the switch in WeightUnitCallback: index 0 maps to the KILOGRAM code, 1
    // to P1 and 2 to STONE.
    dialogBuilder.items(new String[]{
        resolveString(R.string.preference_measurement_unit_weight_option_0),
        resolveString(R.string.preference_measurement_unit_weight_option_1),
        resolveString(R.string.preference_measurement_unit_weight_option_2)
    });
    dialogBuilder.negativeText(R.string.view_word_cancel).show();

    return true;
  }

  public final class WeightUnitCallback implements MaterialDialog.ListCallbackSingleChoice {
    public final Preference preference;

    public WeightUnitCallback(Preference preference) {
      this.preference = preference;
    }

    @Override public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
      Integer selection = null;
      switch (which) {
        case 0:
          selection = UnitOfMeasurement.KILOGRAM.code;
          break;
        case 1:
          selection = UnitOfMeasurement.P1.code;
          break;
        case 2:
          selection = UnitOfMeasurement.STONE.code;
          break;
      }
      // Any index outside 0 to 2 leaves selection null, so no event is logged and null reaches
      // applyChoiceSummary.
      if (selection != null) {
        settings.logEvent("change_app_setting",
            new EventProperties<>("settings", "mass", selection, "patient_settings"));
      }
      // Whatever applyChoiceSummary returns is handed back to the dialog as the selection result.
      return WeightUnitPreference.this.applyChoiceSummary(
          preference,
          selection,
          which,
          text.toString(),
          R.string.preference_measurement_unit_weight_summary
      );
    }
  }
}
