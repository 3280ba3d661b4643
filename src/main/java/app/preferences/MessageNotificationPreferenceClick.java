/*
 * Handles a click on the message notification switch through applySwitchPreference, which stores
 * the switch's I1 flag under the preference key and sets the matching summary; the click result is
 * true only when the write commits.
 */
package app.preferences;

import android.content.Context;
import android.preference.Preference;

import co.torravel.ikarian.R;

import com.jenzz.materialpreference.SwitchPreference;

import preferences.PreferencesStore;

public final class MessageNotificationPreferenceClick extends PreferenceHandler
    implements Preference.OnPreferenceClickListener {

    public MessageNotificationPreferenceClick(Context context,
                                              PreferencesStore prefs) {
        super(context, prefs);
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // The preference must be the material preference library's SwitchPreference; any other
        // type throws ClassCastException at this cast.
        return applySwitchPreference((SwitchPreference) preference,
            R.string.preference_message_notification_enabled_summary_on,
            R.string.preference_message_notification_enabled_summary_off);
    }
}
