package adapters2;

import co.torravel.nutrium.enums.UnitOfMeasurement;

import defaults.PreferenceDefaults;

import io.reactivex.rxjava3.core.Observable;

import preferences.PreferencesStore;

/**
 * The units the fitness card shows its readings in, from the patient's unit preferences
 * (adapters2.DispatchingAdapter kind 0 converts each fitness summary into them).
 */
public final class SessionFormBinding {
    public static final String KEY_DISTANCE_UNIT = "notification_preference_unit_of_measurement_distance";
    public static final String KEY_ENERGY_UNIT = "notification_preference_unit_of_measurement_energy";

    public final Units repository;

    public SessionFormBinding(PreferencesStore preferences) {
        this.repository = new Units(preferences);
    }

    /** The chosen units, read again on every subscription. */
    public static final class Units {
        private final PreferencesStore preferences;

        Units(PreferencesStore preferences) {
            this.preferences = preferences;
        }

        /** The energy unit (kilocalories until one is chosen). */
        public Observable<UnitOfMeasurement> observeMeasurements() {
            return Observable.fromCallable(() -> UnitOfMeasurement.fromKey(
                    preferences.read(KEY_ENERGY_UNIT, String.valueOf(UnitOfMeasurement.KILOCALORIE.val))));
        }

        /** The distance unit (kilometres until one is chosen). */
        public Observable<UnitOfMeasurement> fetchMeasurements() {
            return Observable.fromCallable(() -> UnitOfMeasurement.fromKey(
                    preferences.read(KEY_DISTANCE_UNIT, PreferenceDefaults.DEFAULT_DISTANCE_UNIT)));
        }
    }
}
