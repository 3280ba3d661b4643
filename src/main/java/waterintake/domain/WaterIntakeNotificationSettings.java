package waterintake.domain;

import preferences.PreferencesStore;

/**
 * The water intake reminder settings kept in the preferences; auth.ResultCallable kind 3 reads
 * their time range (9:00 to 22:00 until set).
 */
public final class WaterIntakeNotificationSettings {
    public final PreferencesStore preferences;

    public WaterIntakeNotificationSettings(PreferencesStore preferences) {
        this.preferences = preferences;
    }
}
