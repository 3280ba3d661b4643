/*
 * Shows a three-option dialog for the water intake reminder status, preselecting the index stored
 * under the preference's key, or 0 when none is stored. WaterIntakeStatusCallback converts the
 * picked index with WaterIntakeNotificationsStatus.fromCode and has the view model's
 * notificationStatusUpdater track it; on completion the view model is told through
 * onWaterIntakeStatusUpdated. The callback does not write the preference key itself.
 */
package app.preferences;

import android.content.Context;
import android.preference.Preference;
import android.view.View;

import co.torravel.ikarian.R;
import co.torravel.nutrium.enums.WaterIntakeNotificationsStatus;
import co.torravel.nutrium.preference.ui.PatientPreferencesViewModel;
import preferences.PreferencesStore;

import com.afollestad.materialdialogs.MaterialDialog;

import java.lang.ref.WeakReference;

public final class WaterIntakeStatusPreference extends PreferenceHandler implements Preference.OnPreferenceClickListener {

  public final PatientPreferencesViewModel viewModel;

  public WaterIntakeStatusPreference(Context context, PreferencesStore preferences, PatientPreferencesViewModel viewModel) {
    super(context, preferences);
    this.viewModel = viewModel;
  }

  @Override
  public boolean onPreferenceClick(final Preference preference) {
    int selection = preferences.getIntKey(preference.getKey(), 0);

    MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(context);
    dialogBuilder.title(resolveString(R.string.notification_preference_water_intake_notification_status_title));
    dialogBuilder.itemsCallbackSingleChoice(selection, new WaterIntakeStatusCallback(viewModel));
    dialogBuilder.items(new String[]{
        resolveString(R.string.notification_preference_water_intake_notification_enable_option_0),
        resolveString(R.string.notification_preference_water_intake_notification_enable_option_1),
        resolveString(R.string.notification_preference_water_intake_notification_enable_option_2)
    });
    dialogBuilder.negativeText(
        R.string.view_word_cancel).show();

    return true;
  }

  /**
   * Static and holding the view model weakly, so an open dialog keeps no strong reference to the
   * view model or to the outer handler.
   */
  public static final class WaterIntakeStatusCallback implements MaterialDialog.ListCallbackSingleChoice {
    public final WeakReference<PatientPreferencesViewModel> viewModelRef;

    public WaterIntakeStatusCallback(PatientPreferencesViewModel viewModel) {
      this.viewModelRef = new WeakReference<>(viewModel);
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
      PatientPreferencesViewModel viewModel = viewModelRef.get();
      if (viewModel != null) {
        // The list position is used directly as the status code, so item order must follow the
        // codes fromCode accepts.
        WaterIntakeNotificationsStatus waterIntakeNotificationsStatus = WaterIntakeNotificationsStatus.fromCode(which);
        // The subscription goes into the view model's disposables, so clearing them stops a
        // pending update; failures are only logged.
        viewModel.disposables.add(viewModel.notificationStatusUpdater
            .trackStatus(waterIntakeNotificationsStatus, "patient_settings")
            .subscribe(() -> viewModel.onWaterIntakeStatusUpdated(waterIntakeNotificationsStatus),
                throwable -> android.util.Log.e("WaterIntakeStatusPreference", "Could not save the water intake reminder status", throwable)));
      }
      // The dialog is dismissed whether or not the view model was still reachable.
      dialog.dismiss();
      return true;
    }
  }
}
