/*
 * Measurement kinds, each with a numeric code, an English label, a category, the unit its values
 * are kept in and a unit type, with the code, label and unit repeated under alias names. byCode
 * and fromCode resolve a code, getLabelRes maps each kind to its display string, and
 * getMeasurementUnit exposes the unit as a javax.measure Unit. UNKNOWN carries null in every
 * object field and is the one kind without a label resource.
 */
package co.torravel.nutrium.enums;

import co.torravel.ikarian.R;

import java.util.HashMap;

import javax.measure.unit.Unit;

import app.filters.MeasurementOrder;

public enum MeasurementType {
    /**
     * UNKNOWN and BMI use negative codes, and the other codes are not consecutive (0, 1, 7, 8, 9,
     * 11), so code is not an ordinal.
     */
    UNKNOWN(-2, null, null, null, null),
    BMI(-1, "BMI", MeasurementTypeCategory.ANTHROPOMETRIC_DATA, UnitOfMeasurement.KILOGRAM_PER_SQUARE_METER, UnitOfMeasurementType.UNKNOWN),
    WEIGHT(0, "Weight", MeasurementTypeCategory.ANTHROPOMETRIC_DATA, UnitOfMeasurement.MILLIGRAM, UnitOfMeasurementType.WEIGHT),
    HEIGHT(1, "Height", MeasurementTypeCategory.ANTHROPOMETRIC_DATA, UnitOfMeasurement.MILLIMETER, UnitOfMeasurementType.HEIGHT),
    WAIST_CIRCUMFERENCE(7, "Waist Circumference", MeasurementTypeCategory.ANTHROPOMETRIC_DATA, UnitOfMeasurement.MILLIMETER, UnitOfMeasurementType.HEIGHT),
    HIP_CIRCUMFERENCE(8, "Hip Circumference", MeasurementTypeCategory.ANTHROPOMETRIC_DATA, UnitOfMeasurement.MILLIMETER, UnitOfMeasurementType.HEIGHT),
    BODY_FAT_PERCENTAGE(9, "Body Fat Percentage", MeasurementTypeCategory.BODY_COMPOSITION, UnitOfMeasurement.PERCENT, UnitOfMeasurementType.UNKNOWN),
    MUSCLE_MASS(11, "Muscle Mass", MeasurementTypeCategory.BODY_COMPOSITION, UnitOfMeasurement.MILLIGRAM, UnitOfMeasurementType.WEIGHT);

    /**
     * Filled only after all constants are built, because an enum's static fields initialize after
     * its constants.
     */
    public static final HashMap byCode = new HashMap();

    static {
        for (MeasurementType measurementType : MeasurementType.values()) {
            byCode.put(measurementType.code, measurementType);
        }
    }

    public final static MeasurementOrder unitTypes = MeasurementOrder.MEASUREMENT_ORDER;

    public final String label;

    public final MeasurementTypeCategory category;

    public final int code;

    public final UnitOfMeasurement unit;

    public final UnitOfMeasurementType unitType;

    /** The code, under the name the screens and analytics read. */
    public final int id;

    /** The unit values of this type are stored in, under the names the converters read. */
    public final UnitOfMeasurement converter;

    public final UnitOfMeasurement defaultUnit;

    /** Label and code as the analytics events report them. */
    public final String trackingName;

    /**
     * Boxed copy of code, so it is never null, even for UNKNOWN.
     */
    public final Integer trackingId;

    MeasurementType(int code, String label, MeasurementTypeCategory category, UnitOfMeasurement unit, UnitOfMeasurementType unitType) {
        this.code = code;
        this.label = label;
        this.category = category;
        this.unit = unit;
        this.unitType = unitType;
        this.id = code;
        this.converter = unit;
        this.defaultUnit = unit;
        this.trackingName = label;
        this.trackingId = code;
    }

    public static MeasurementType fromCode(Integer code) {
        // Returns null for a null code and for a code with no kind, such as 2.
        return code != null ? (MeasurementType) byCode.get(code) : null;
    }

    public static MeasurementType fromId(int id) {
        // The int argument is boxed before the call, so this never takes the null branch.
        return fromCode(id);
    }

    public Unit getMeasurementUnit() {
        // Only UNKNOWN has a null unit, so only UNKNOWN yields null here.
        return unit != null ? unit.getUnit() : null;
    }

    public int getLabelRes() {
        switch (this) {
            case BMI:
                return R.string.enum_measurement_type_bmi;
            case WEIGHT:
                return R.string.enum_measurement_type_weight;
            case HEIGHT:
                return R.string.enum_measurement_type_height;
            case WAIST_CIRCUMFERENCE:
                return R.string.enum_measurement_type_waist_circumference;
            case HIP_CIRCUMFERENCE:
                return R.string.enum_measurement_type_hip_circumference;
            case BODY_FAT_PERCENTAGE:
                return R.string.enum_measurement_type_body_fat_percentage;
            case MUSCLE_MASS:
                return R.string.enum_measurement_type_muscle_mass;
        }

        // Only UNKNOWN has no case and gets 0, which is never a valid resource id.
        return 0;
    }

    public int getNameRes() {
        // getNameRes and getTitleRes both return the same id as getLabelRes.
        return getLabelRes();
    }

    public int getTitleRes() {
        return getLabelRes();
    }
}
