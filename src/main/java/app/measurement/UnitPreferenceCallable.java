/*
 * Reads which unit the patient's settings pick for a kind of quantity, as a Callable keyed by a
 * UnitOfMeasurementType ordinal or as a Function over a unit type. Both paths go through read,
 * which maps the type to a preference key suffix and a default, reads the stored int and converts
 * it to a unit. apply falls back to the measurement type's own unit when read finds no setting.
 */
package app.measurement;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.enums.UnitOfMeasurementType;

import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.Callable;

import preferences.PatientPreferencesFragment;

/**
 * Reads the unit the patient's settings pick for a kind of quantity (the same preference keys the
 * settings screen writes); the kind is a UnitOfMeasurementType ordinal. As a Function it maps a
 * measurement type's unitType to that unit; types without a setting keep their own unit.
 */
public final class UnitPreferenceCallable implements Callable<UnitOfMeasurement>, Function<UnitOfMeasurementType, UnitOfMeasurement> {
    public final UnitProviderImpl provider;
    public final MeasurementType type;
    public final int kind;

    public UnitPreferenceCallable(UnitProviderImpl provider, int kind) {
        // No measurement type is kept, so this form suits call(), which uses only kind.
        this(provider, null, kind);
    }

    public UnitPreferenceCallable(UnitProviderImpl provider, MeasurementType type, int kind) {
        this.provider = provider;
        this.type = type;
        this.kind = kind;
    }

    @Override
    public final UnitOfMeasurement call() {
        // kind indexes UnitOfMeasurementType.values(); a kind outside that range throws
        // ArrayIndexOutOfBoundsException.
        return read(UnitOfMeasurementType.values()[kind]);
    }

    @Override
    public final UnitOfMeasurement apply(UnitOfMeasurementType unitType) {
        UnitOfMeasurement unit = unitType == null ? null : read(unitType);
        // A null unitType, or a type with no setting, gives null here and falls back to type.unit.
        return unit != null ? unit : type.unit;
    }

    final UnitOfMeasurement read(UnitOfMeasurementType unitType) {
        String name;
        int defaultUnit;
        switch (unitType) {
            case WEIGHT:
                name = "weight";
                defaultUnit = PatientPreferencesFragment.defaultWeightUnit;
                break;
            case HEIGHT:
                name = "height";
                defaultUnit = PatientPreferencesFragment.defaultHeightUnit;
                break;
            case DISTANCE:
                name = "distance";
                defaultUnit = PatientPreferencesFragment.defaultDistanceUnit;
                break;
            case ENERGY:
                name = "energy";
                defaultUnit = PatientPreferencesFragment.defaultEnergyUnit;
                break;
            case VOLUME:
                name = "volume";
                defaultUnit = PatientPreferencesFragment.defaultVolumeUnit;
                break;
            default:
                // Types other than these five have no setting; null lets apply use its fallback.
                return null;
        }
        // For WEIGHT the key is "notification_preference_unit_of_measurement_weight"; an unset key
        // yields defaultUnit.
        Integer value = provider.service.getInt("notification_preference_unit_of_measurement_" + name, defaultUnit);
        UnitOfMeasurement unit = UnitOfMeasurement.fromValue(value);
        // A stored number that matches no unit falls back to the default unit.
        return unit != null ? unit : UnitOfMeasurement.fromValue(defaultUnit);
    }
}
