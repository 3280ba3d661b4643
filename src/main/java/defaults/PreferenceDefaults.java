package defaults;

import co.torravel.nutrium.enums.UnitOfMeasurement;

/**
 * The values a preference has before the patient sets it, as stored (unit ids as text).
 */
public final class PreferenceDefaults {
    /** Weights are shown in kilograms until another unit is chosen. */
    public static final String WEIGHT_UNIT = String.valueOf(UnitOfMeasurement.KILOGRAM.val);

    /** Distances are shown in kilometres until another unit is chosen (the dashboard's distance unit). */
    public static final String DEFAULT_DISTANCE_UNIT = String.valueOf(UnitOfMeasurement.KILOMETER.val);

    private PreferenceDefaults() {
    }
}
