package formatting;

import co.torravel.nutrium.enums.UnitOfMeasurement;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Measurement numbers as the screens show them: at most one decimal in the user's locale. Heights
 * in feet are shown as feet and inches (5'7"), so that unit has no separate symbol.
 */
public final class NumberFormatUtils {
    private NumberFormatUtils() {
    }

    public static String formatValue(float value, UnitOfMeasurement unit) {
        if (unit == UnitOfMeasurement.FOOT) {
            return formatFeetAndInches(value);
        }
        NumberFormat format = NumberFormat.getNumberInstance(Locale.getDefault());
        format.setMinimumFractionDigits(0);
        format.setMaximumFractionDigits(1);
        return format.format(value);
    }

    public static String formatNumber(float value, UnitOfMeasurement unit) {
        return formatValue(value, unit);
    }

    public static String formatLength(float value, UnitOfMeasurement unit) {
        return formatValue(value, unit);
    }

    public static String formatLength(double value, UnitOfMeasurement unit) {
        return formatValue((float) value, unit);
    }

    /**
     * The number followed by the unit symbol ("72.5 kg"); feet and inches carry their own marks.
     */
    public static String formatWithUnit(float value, UnitOfMeasurement unit) {
        String number = formatValue(value, unit);
        if (unit == null || unit == UnitOfMeasurement.FOOT) {
            return number;
        }
        return number + " " + unit.getSymbol();
    }

    /**
     * Linear interpolation between start and stop; fraction 0 gives start and 1 gives stop.
     */
    public static float lerp(float start, float stop, float fraction) {
        return start + (stop - start) * fraction;
    }

    private static String formatFeetAndInches(float feet) {
        int totalInches = Math.round(feet * 12f);
        return (totalInches / 12) + "'" + (totalInches % 12) + "\"";
    }
}
