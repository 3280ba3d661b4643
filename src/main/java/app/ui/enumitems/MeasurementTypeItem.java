/*
 * Enum item for measurement types whose getUnit resolves the unit a value should be shown in.
 * Weight, height and distance units come from the user's stored preferences. Energy and volume go
 * through UnitOfMeasurementItem's preference helpers. Any other unit type falls back to the unit
 * the measurement type itself defines.
 */
package app.ui.enumitems;

import android.content.Context;

import app.databinding.EnumItem;
import preferences.PatientPreferencesFragment;
import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.enums.UnitOfMeasurement;

import java.util.Objects;

import javax.measure.unit.Unit;

public class MeasurementTypeItem extends EnumItem {
    public final MeasurementType measurementType;

    public MeasurementTypeItem(Context context, Enum enumValue) {
        super(context, enumValue);
        this.measurementType = (MeasurementType) enumValue;
    }

    @Deprecated
    public Unit getUnit() {
        // Branches on the unit type's ordinal: 1 reads the weight key, 2 height, 3 distance, 4
        // energy and 5 volume. Ordinal 0 and any ordinal above 5 use the type's own unit.
        switch (this.measurementType.unitType.ordinal()) {
            case 1: {
                Context context = (Context) this.context;
                // When the key has never been written, getInt returns PatientPreferencesFragment's
                // default, so a fresh install still resolves a unit.
                UnitOfMeasurement measurement = UnitOfMeasurement.fromValue(Integer.valueOf(context.getSharedPreferences("nutrium.shared_preferences", Context.MODE_PRIVATE).getInt("notification_preference_unit_of_measurement_weight_value", PatientPreferencesFragment.defaultWeightUnit)));
                // Throws NullPointerException if fromValue finds no constant for the stored int,
                // instead of passing null into the item.
                Objects.requireNonNull(measurement);
                return new UnitOfMeasurementItem(context, measurement).toUnit();
            }
            case 2: {
                Context context = (Context) this.context;
                UnitOfMeasurement measurement = UnitOfMeasurement.fromValue(Integer.valueOf(context.getSharedPreferences("nutrium.shared_preferences", Context.MODE_PRIVATE).getInt("notification_preference_unit_of_measurement_height_value", PatientPreferencesFragment.defaultHeightUnit)));
                Objects.requireNonNull(measurement);
                return new UnitOfMeasurementItem(context, measurement).toUnit();
            }
            case 3: {
                Context context = (Context) this.context;
                UnitOfMeasurement measurement = UnitOfMeasurement.fromValue(Integer.valueOf(context.getSharedPreferences("nutrium.shared_preferences", Context.MODE_PRIVATE).getInt("notification_preference_unit_of_measurement_distance_value", PatientPreferencesFragment.defaultDistanceUnit)));
                Objects.requireNonNull(measurement);
                return new UnitOfMeasurementItem(context, measurement).toUnit();
            }
            case 4:
                return UnitOfMeasurementItem.forEnergy((Context) this.context).toUnit();
            case 5:
                return UnitOfMeasurementItem.forVolume((Context) this.context).toUnit();
            default:
                return this.measurementType.getMeasurementUnit();
        }
    }
}
