/*
 * Shows a single-choice dialog of five notification time options when the preference is clicked,
 * preselecting the index stored under the preference's key. NotificationTimeCallback maps the
 * chosen index to a fixed integer and hands the value, index, label and summary resource to the
 * inherited applyChoiceSummary.
 */
package app.preferences;

import android.content.Context;
import android.preference.Preference;
import android.view.View;

import co.torravel.ikarian.R;
import preferences.PreferencesStore;

import com.afollestad.materialdialogs.MaterialDialog;

public final class NotificationTimePreference extends PreferenceHandler implements Preference.OnPreferenceClickListener {

  public NotificationTimePreference(Context context, PreferencesStore preferences) {
    super(context, preferences);
  }

  @Override public boolean onPreferenceClick(final Preference preference) {
    // When nothing is stored under the key, index 3 is preselected, which is the option
    // NotificationTimeCallback maps to 1_800_000.
    int selection = preferences.getIntKey(preference.getKey(), 3);

    MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(context);
    dialogBuilder.title(R.string.preference_validation_notification_time_title);
    dialogBuilder.itemsCallbackSingleChoice(selection, new NotificationTimeCallback(preference));
    // Item order must match the switch in onSelection, because the list position is what gets
    // mapped to a value.
    dialogBuilder.items(new String[]{
        resolveString(R.string.preference_validation_notification_time_option_0),
        resolveString(R.string.preference_validation_notification_time_option_1),
        resolveString(R.string.preference_validation_notification_time_option_2),
        resolveString(R.string.preference_validation_notification_time_option_3),
        resolveString(R.string.preference_validation_notification_time_option_4)
    });
    dialogBuilder.negativeText(R.string.view_word_cancel).show();

    return true;
  }

  public final class NotificationTimeCallback implements MaterialDialog.ListCallbackSingleChoice {
    public Preference preference;

    public NotificationTimeCallback(Preference notificationTimeCallback) {
      this.preference = notificationTimeCallback;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
      // Indexes outside 0 to 4 leave value null, and it is passed on unchanged. Example: picking
      // the third item gives which 2 and value 900_000.
      Integer value = null;
      switch (which) {
        case 0:
          value = 0;
          break;
        case 1:
          value = 300_000;
          break;
        case 2:
          value = 900_000;
          break;
        case 3:
          value = 1_800_000;
          break;
        case 4:
          value = 3_600_000;
          break;
      }
      return NotificationTimePreference.this.applyChoiceSummary(
          preference,
          value,
          which,
          text.toString(),
          R.string.preference_validation_notification_time_summary
      );
    }

  }
}
