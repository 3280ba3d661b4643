package preferences;

import android.content.SharedPreferences;

/**
 * A source that keeps its settings in shared preferences (the unit settings read the stored unit
 * ids from it).
 */
public class PreferencesHolder {
    public final SharedPreferences preferences;

    public PreferencesHolder(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
