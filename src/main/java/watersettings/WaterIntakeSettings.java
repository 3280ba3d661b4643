package watersettings;

import co.torravel.nutrium.enums.UnitOfMeasurement;

import preferences.PreferencesStore;

/**
 * The patient's water intake settings as stored in the preferences: the unit quantities are
 * shown in.
 */
public final class WaterIntakeSettings {
    public static final String KEY_VOLUME_UNIT = "notification_preference_unit_of_measurement_volume";

    public final PreferencesStore preferences;

    public WaterIntakeSettings(PreferencesStore preferences) {
        this.preferences = preferences;
    }

    /** The unit water quantities are shown in; milliliters when none is stored. */
    public UnitOfMeasurement getVolumeUnit() {
        String value = preferences.preferences.getString(KEY_VOLUME_UNIT, null);
        UnitOfMeasurement unit = value == null ? null : UnitOfMeasurement.fromValue(value);
        return unit == null ? UnitOfMeasurement.MILLILITER : unit;
    }
}
