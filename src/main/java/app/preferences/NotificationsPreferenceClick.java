/*
 * Handles a click on the notifications switch. applySwitchPreference first stores the switch's I1
 * flag and sets the matching summary. Then the optional NotificationsChangeListener, if one is
 * set, is called with that same flag.
 */
package app.preferences;

import android.content.Context;
import android.preference.Preference;

import co.torravel.ikarian.R;

import com.jenzz.materialpreference.SwitchPreference;

import preferences.PreferencesStore;

public final class NotificationsPreferenceClick extends PreferenceHandler
    implements Preference.OnPreferenceClickListener {

    /**
     * Public and mutable; while it is null, clicks only store the flag and update the summary.
     */
    public NotificationsChangeListener changeListener;

    public NotificationsPreferenceClick(Context context,
                                        PreferencesStore prefs) {
        super(context, prefs);
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        SwitchPreference prefs = (SwitchPreference) preference;
        boolean applied = applySwitchPreference(prefs,
            R.string.preference_notifications_enabled_summary_on,
            R.string.preference_notifications_enabled_summary_off);

        NotificationsChangeListener listener = changeListener;
        if (listener != null) {
            // Called even when the commit failed, with the flag read from the switch rather than
            // from the store.
            listener.onChanged(prefs.I1);
        }
        // True only if the preference write committed.
        return applied;
    }
}
