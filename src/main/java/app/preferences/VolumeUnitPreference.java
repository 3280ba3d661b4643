/*
 * Shows a two-option dialog for the volume unit, preselecting the index stored under the
 * preference's key, or PatientPreferencesFragment.defaultVolumeOption when none is stored.
 * VolumeUnitCallback turns the picked index into a UnitOfMeasurement code, logs a
 * change_app_setting analytics event for it, and passes the code, index, label and summary
 * resource to the inherited applyChoiceSummary.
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

public final class VolumeUnitPreference extends PreferenceHandler implements Preference.OnPreferenceClickListener {
  /**
   * Logger for the analytics event sent on each recognised selection.
   */
  public final AnalyticsLogger settings;

  public VolumeUnitPreference(final Context context, PreferencesStore preferences, AnalyticsLogger settings) {
    super(context, preferences);
    this.settings = settings;
  }

  @Override public boolean onPreferenceClick(final Preference preference) {
    int selection = preferences.getIntKey(preference.getKey(), PatientPreferencesFragment.defaultVolumeOption);

    MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(context);
    dialogBuilder.title(R.string.preference_measurement_unit_volume_title);
    dialogBuilder.itemsCallbackSingleChoice(selection, new VolumeUnitCallback(preference));
    // Item order must match the switch in VolumeUnitCallback: index 0 becomes the LITER code and
    // index 1 the FLUID_OUNCE code.
    dialogBuilder.items(new String[]{
        resolveString(R.string.preference_measurement_unit_volume_option_0),
        resolveString(R.string.preference_measurement_unit_volume_option_1)
    });
    dialogBuilder.negativeText(R.string.view_word_cancel).show();

    return true;
  }

  public final class VolumeUnitCallback implements MaterialDialog.ListCallbackSingleChoice {
    public final Preference preference;

    public VolumeUnitCallback(Preference preference) {
      this.preference = preference;
    }

    @Override public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
      Integer selection = null;
      switch (which) {
        case 0:
          selection = UnitOfMeasurement.LITER.code;
          break;
        case 1:
          selection = UnitOfMeasurement.FLUID_OUNCE.code;
          break;
      }
      // An index other than 0 or 1 leaves selection null, so no event is logged and null is passed
      // on to applyChoiceSummary.
      if (selection != null) {
        settings.logEvent("change_app_setting",
            new EventProperties<>("settings", "volume", selection, "patient_settings"));
      }
      return VolumeUnitPreference.this.applyChoiceSummary(
          preference,
          selection,
          which,
          text.toString(),
          R.string.preference_measurement_unit_volume_summary
      );
    }
  }
}
