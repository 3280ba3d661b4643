/*
 * Enum item that bridges the app's UnitOfMeasurement values to javax.measure units and back to
 * short display symbols. The static helpers read the user's energy or volume choice from shared
 * preferences. toUnit maps a constant to its Unit by ordinal, and symbolFor turns a Unit into text
 * by equality checks. A value travels from preference int to enum, then to Unit, then to symbol.
 */
package app.ui.enumitems;

import android.content.Context;

import app.databinding.EnumItem;
import preferences.PatientPreferencesFragment;
import kotlin.jvm.internal.Intrinsics;
import co.torravel.nutrium.enums.UnitOfMeasurement;

import java.util.Objects;

import javax.measure.unit.NonSI;
import javax.measure.unit.SI;
import javax.measure.unit.UCUM;
import javax.measure.unit.Unit;

public class UnitOfMeasurementItem extends EnumItem {
    public final UnitOfMeasurement measurement;

    public UnitOfMeasurementItem(Context context, Enum enumValue) {
        super(context, enumValue);
        this.measurement = (UnitOfMeasurement) enumValue;
    }

    public static UnitOfMeasurementItem forEnergy(Context context) {
        // The key is the base name plus the suffix _value, and PatientPreferencesFragment's
        // default applies when it is unset. A stored int that fromValue cannot map makes
        // requireNonNull throw.
        UnitOfMeasurement measurement = UnitOfMeasurement.fromValue(Integer.valueOf(context.getSharedPreferences("nutrium.shared_preferences", Context.MODE_PRIVATE).getInt(Intrinsics.stringPlus("notification_preference_unit_of_measurement_energy", "_value"), PatientPreferencesFragment.defaultEnergyUnit)));
        Objects.requireNonNull(measurement);
        return new UnitOfMeasurementItem(context, measurement);
    }

    public static UnitOfMeasurementItem forVolume(Context context) {
        // Same lookup as forEnergy, using the volume key and the default volume unit.
        UnitOfMeasurement measurement = UnitOfMeasurement.fromValue(Integer.valueOf(context.getSharedPreferences("nutrium.shared_preferences", Context.MODE_PRIVATE).getInt(Intrinsics.stringPlus("notification_preference_unit_of_measurement_volume", "_value"), PatientPreferencesFragment.defaultVolumeUnit)));
        Objects.requireNonNull(measurement);
        return new UnitOfMeasurementItem(context, measurement);
    }

    public static Unit preferredVolumeUnit(Context context) {
        UnitOfMeasurementItem forVolume = forVolume(context);
        UnitOfMeasurement unitOfMeasurement = UnitOfMeasurement.LITER;
        Objects.requireNonNull(unitOfMeasurement);
        // When the preferred volume item equals a LITER item, the method returns millilitre (litre
        // / 1000) instead of litre. Any other preference returns its own toUnit result, which is
        // null for ordinals toUnit does not map.
        if (forVolume.equals(new UnitOfMeasurementItem(context, unitOfMeasurement))) {
            return UCUM.LITER.divide(1000);
        }
        return forVolume.toUnit();
    }

    public static String symbolFor(Unit unit) {
        // Checks run top to bottom and the first equal unit wins. A unit matching none returns an
        // empty string, as does the foot-and-inch compound.
        if (unit.equals(SI.GRAM.divide(1000))) {
            return "mg";
        }
        if (unit.equals(SI.GRAM)) {
            return "g";
        }
        if (unit.equals(SI.KILOGRAM)) {
            return "kg";
        }
        if (unit.equals(SI.CENTIMETRE)) {
            return "cm";
        }
        if (unit.equals(SI.KILOGRAM.divide(SI.SQUARE_METRE))) {
            return "kg/m2";
        }
        if (unit.equals(NonSI.FOOT_SURVEY_US.compound(NonSI.INCH))) {
            return "";
        }
        // This is the same kilogram multiple that toUnit builds for ordinal 14, so that unit
        // round-trips to the stone symbol.
        if (unit.equals(SI.KILOGRAM.times(6.35029318d))) {
            return "stone";
        }
        if (unit.equals(NonSI.POUND)) {
            return "lb";
        }
        if (unit.equals(UCUM.CALORIE.times(1000))) {
            return "kcal";
        }
        if (unit.equals(UCUM.JOULE.times(1000))) {
            return "kj";
        }
        if (unit.equals(UCUM.LITER)) {
            return "l";
        }
        if (unit.equals(UCUM.LITER.divide(1000))) {
            return "ml";
        }
        if (unit.equals(UCUM.FLUID_OUNCE_US)) {
            return "fl oz";
        }
        if (unit.equals(SI.KILOMETRE)) {
            return "km";
        }
        if (unit.equals(UCUM.MILE_INTERNATIONAL)) {
            return "mi";
        }
        if (unit.equals(UCUM.METER)) {
            return "m";
        }
        return "";
    }

    @Override
    public boolean equals(Object obj) {
        // Unlike LiquidContainerItem.equals, there is no identity shortcut here. Null or a
        // non-item gives false; otherwise the two getValue results are compared.
        return (obj instanceof UnitOfMeasurementItem) && ((UnitOfMeasurementItem) obj).getValue().equals(getValue());
    }

    public Unit toUnit() {
        Unit unit;
        // Only the listed ordinals map to a Unit. Every other ordinal, for example 0, 1, 6 to 8,
        // 15 or 17 to 19, returns null, so callers must handle a missing unit.
        switch (this.measurement.ordinal()) {
            case 2:
                unit = UCUM.GRAM;
                break;
            case 3:
                unit = UCUM.METER;
                break;
            case 4:
                unit = SI.CENTIMETRE;
                break;
            case 5:
                unit = SI.KILOGRAM;
                break;
            case 9:
                // Kilocalorie is calorie × 1000, and kilojoule is joule × 1000 in the next case.
                unit = UCUM.CALORIE.times(1000);
                break;
            case 10:
                unit = UCUM.JOULE.times(1000);
                break;
            case 11:
                unit = UCUM.LITER;
                break;
            case 12:
                unit = NonSI.POUND;
                break;
            case 13:
                unit = NonSI.FOOT_SURVEY_US.compound(NonSI.INCH);
                break;
            case 14:
                unit = SI.KILOGRAM.times(6.35029318d);
                break;
            case 16:
                unit = UCUM.FLUID_OUNCE_US;
                break;
            case 20:
                unit = SI.KILOMETRE;
                break;
            case 21:
                unit = UCUM.MILE_INTERNATIONAL;
                break;
            default:
                unit = null;
                break;
        }
        return unit;
    }

    /**
     * Both static aliases only delegate to symbolFor, so they give identical results.
     */
    public static String getSymbol(Unit unit) {
        return symbolFor(unit);
    }

    public static String symbolOf(Unit unit) {
        return symbolFor(unit);
    }

    /**
     * Instance alias for toUnit, with the same null result for unmapped ordinals.
     */
    public Unit getUnit() {
        return toUnit();
    }
}
