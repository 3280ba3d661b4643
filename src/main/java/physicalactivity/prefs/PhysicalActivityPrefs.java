package physicalactivity.prefs;

import preferences.PreferencesStore;

public final class PhysicalActivityPrefs {
    public final PreferencesStore preferences;

    public PhysicalActivityPrefs(final PreferencesStore preferences) {
        this.preferences = preferences;
    }

    /**
     * Returns -1 when no version has been stored yet.
     */
    public final int getLastVersion() {
        return this.preferences.getInt("preferences.currentPhysicalActivityDatabaseLastVersion", -1);
    }

}
