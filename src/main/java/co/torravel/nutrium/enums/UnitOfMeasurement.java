package co.torravel.nutrium.enums;

import java.util.HashMap;

import javax.measure.converter.ConversionException;
import javax.measure.unit.NonSI;
import javax.measure.unit.SI;
import javax.measure.unit.UCUM;
import javax.measure.unit.Unit;

/**
 * Units the app stores and shows. The id is the value kept in the preferences and sent by the
 * server (unit ids of a patient's energy values, the sync interval time units); c, code and val
 * are the same id under the names the callers read. The ordinals are the ones
 * UnitOfMeasurementItem.toUnit switches on, so new entries go at the end.
 */
public enum UnitOfMeasurement {
    MILLIGRAM(1, "mg", SI.GRAM.divide(1000)),
    MILLIMETER(2, "mm", SI.MILLIMETRE),
    GRAM(3, "g", SI.GRAM),
    METER(4, "m", SI.METRE),
    CENTIMETER(5, "cm", SI.CENTIMETRE),
    KILOGRAM(6, "kg", SI.KILOGRAM),
    KILOGRAM_PER_SQUARE_METER(7, "kg/m2", SI.KILOGRAM.divide(SI.SQUARE_METRE)),
    PERCENT(8, "%", NonSI.PERCENT),
    KILOCALORIE_PER_DAY(9, "kcal/day", UCUM.CALORIE.times(1000).divide(NonSI.DAY)),
    KILOCALORIE(10, "kcal", UCUM.CALORIE.times(1000)),
    KILOJOULE(11, "kJ", UCUM.JOULE.times(1000)),
    LITER(12, "l", UCUM.LITER),
    /** Pound. */
    P1(13, "lb", NonSI.POUND),
    FOOT(14, "ft", NonSI.FOOT),
    STONE(15, "st", SI.KILOGRAM.times(6.35029318d)),
    MILLILITER(16, "ml", UCUM.LITER.divide(1000)),
    FLUID_OUNCE(17, "fl oz", UCUM.FLUID_OUNCE_US),
    HOUR(18, "h", NonSI.HOUR),
    DAY(19, "d", NonSI.DAY),
    KILOJOULE_PER_DAY(20, "kJ/day", UCUM.JOULE.times(1000).divide(NonSI.DAY)),
    KILOMETER(21, "km", SI.KILOMETRE),
    MILE(22, "mi", UCUM.MILE_INTERNATIONAL);

    private static final HashMap<Integer, UnitOfMeasurement> byId = new HashMap<>();

    static {
        for (UnitOfMeasurement unit : values()) {
            byId.put(unit.id, unit);
        }
    }

    public final int id;

    public final int c;

    public final int code;

    public final int val;

    private final String symbol;

    private final Unit<?> unit;

    UnitOfMeasurement(int id, String symbol, Unit<?> unit) {
        this.id = id;
        this.c = id;
        this.code = id;
        this.val = id;
        this.symbol = symbol;
        this.unit = unit;
    }

    /**
     * Null or unknown ids give null.
     */
    public static UnitOfMeasurement fromValue(Integer value) {
        return value != null ? byId.get(value) : null;
    }

    /**
     * A stored id written as text; null, blank or non-numeric text gives null.
     */
    public static UnitOfMeasurement fromValue(String value) {
        if (value == null) {
            return null;
        }
        try {
            return fromValue(Integer.valueOf(value.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static UnitOfMeasurement fromId(int id) {
        return byId.get(id);
    }

    /**
     * A preference value as stored: an Integer id, or its text.
     */
    public static UnitOfMeasurement fromKey(Object key) {
        if (key instanceof Number) {
            return fromValue(((Number) key).intValue());
        }
        return key != null ? fromValue(key.toString()) : null;
    }

    public Unit<?> getUnit() {
        return unit;
    }

    public String getSymbol() {
        return symbol;
    }

    public String symbol() {
        return symbol;
    }

    public String getLabel() {
        return symbol;
    }

    public String label() {
        return symbol;
    }

    /**
     * Converts a value given in this unit into the target unit; a null target, or the same unit,
     * leaves it unchanged.
     */
    public double convert(double value, UnitOfMeasurement target) {
        if (target == null || target == this) {
            return value;
        }
        try {
            return unit.getConverterToAny(target.unit).convert(value);
        } catch (ConversionException e) {
            throw new IllegalArgumentException("Cannot convert " + this + " to " + target, e);
        }
    }

    public float convert(float value, UnitOfMeasurement target) {
        return (float) convert((double) value, target);
    }

    public double convertTo(double value, UnitOfMeasurement target) {
        return convert(value, target);
    }
}
