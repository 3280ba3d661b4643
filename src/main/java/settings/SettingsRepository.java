package settings;

import preferences.PreferencesStore;

/**
 * The app settings (units and the like) kept in the shared preferences store. Built by
 * app/conversation3/DependencyProvider (any kind other than 0, 1 or 2).
 */
public final class SettingsRepository {
    public final PreferencesStore store;

    public SettingsRepository(PreferencesStore store) {
        this.store = store;
    }
}
