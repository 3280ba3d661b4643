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

    /** The stored version of the physical activities database (-1 when none), as the sync compares it. */
    public final int getDatabaseVersion() {
        return getLastVersion();
    }

    /** The stored version, which a sync falls back to when the network fails (-1 when none). */
    public final int getStoredValue() {
        return getLastVersion();
    }
}
