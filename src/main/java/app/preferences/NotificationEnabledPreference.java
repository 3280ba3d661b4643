/*
 * Handles a click on a switch preference by passing it, with its on and off summary strings, to
 * the inherited applySwitchPreference and returning that method's result.
 */
package app.preferences;

import android.content.Context;
import android.preference.Preference;

import co.torravel.ikarian.R;
import preferences.PreferencesStore;

import com.jenzz.materialpreference.SwitchPreference;

public final class NotificationEnabledPreference extends PreferenceHandler implements Preference.OnPreferenceClickListener {

  public NotificationEnabledPreference(Context context, PreferencesStore preferences) {
    super(context, preferences);
  }

  @Override public boolean onPreferenceClick(final Preference preference) {
    // The cast assumes the clicked preference is the library's SwitchPreference; any other
    // preference type throws ClassCastException here.
    return applySwitchPreference(
        (SwitchPreference) preference,
        R.string.preference_validation_notification_enabled_summary_on,
        R.string.preference_validation_notification_enabled_summary_off
    );
  }
}
