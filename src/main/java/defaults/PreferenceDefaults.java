package defaults;

import co.torravel.nutrium.enums.UnitOfMeasurement;

/**
 * The values a preference has before the patient sets it, as stored (unit ids as text).
 */
public final class PreferenceDefaults {
    /** Weights are shown in kilograms until another unit is chosen. */
    public static final String WEIGHT_UNIT = String.valueOf(UnitOfMeasurement.KILOGRAM.val);

    private PreferenceDefaults() {
    }
}
