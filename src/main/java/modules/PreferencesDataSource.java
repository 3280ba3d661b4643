package modules;

import preferences.PreferencesStore;

/** Settings read from the app's preference store (modules.PreferencesDataSourceFactory). */
public final class PreferencesDataSource {
    public final PreferencesStore preferences;

    public PreferencesDataSource(PreferencesStore preferences) {
        this.preferences = preferences;
    }
}
