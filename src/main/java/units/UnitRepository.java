package units;

import android.content.SharedPreferences;

import co.torravel.nutrium.enums.UnitOfMeasurement;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import preferences.PatientPreferencesFragment;
import preferences.PreferencesHolder;

/**
 * The units the patient chose in the preferences, per kind of measurement (stored unit ids, the
 * preference screen's defaults while nothing is stored). The unit step of
 * shoppinglistrepository.ShoppingListItemMeasurementFunction reads the distance
 * (getSpoonUnit), energy (getTeaspoonUnit) and volume (getCustomUnit) units here, the weight unit
 * through di.UnitCallableTask and the height unit through app.dispatch2.TaskCallable kind 2.
 */
public class UnitRepository extends PreferencesHolder {
    public static final String WEIGHT_KEY = "notification_preference_unit_of_measurement_weight";
    public static final String DISTANCE_KEY = "notification_preference_unit_of_measurement_distance";
    public static final String ENERGY_KEY = "notification_preference_unit_of_measurement_energy";
    public static final String VOLUME_KEY = "notification_preference_unit_of_measurement_volume";

    public UnitRepository(SharedPreferences preferences) {
        super(preferences);
    }

    public UnitOfMeasurement unit(String key, int defaultUnit) {
        return UnitOfMeasurement.fromValue(preferences.getInt(key, defaultUnit));
    }

    /** The distance unit. */
    public Single<UnitOfMeasurement> getSpoonUnit() {
        return Single.fromCallable(() -> unit(DISTANCE_KEY, PatientPreferencesFragment.defaultDistanceUnit)).subscribeOn(Schedulers.io());
    }

    /** The energy unit. */
    public Single<UnitOfMeasurement> getTeaspoonUnit() {
        return Single.fromCallable(() -> unit(ENERGY_KEY, PatientPreferencesFragment.defaultEnergyUnit)).subscribeOn(Schedulers.io());
    }

    /** The volume unit. */
    public Single<UnitOfMeasurement> getCustomUnit() {
        return Single.fromCallable(() -> unit(VOLUME_KEY, PatientPreferencesFragment.defaultVolumeUnit)).subscribeOn(Schedulers.io());
    }
}
