package utility;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Quantities as text in the user's locale, with at most two decimals.
 */
public final class NumberFormatter {
    private NumberFormatter() {
    }

    public static String format(double value) {
        NumberFormat format = NumberFormat.getNumberInstance(Locale.getDefault());
        format.setMinimumFractionDigits(0);
        format.setMaximumFractionDigits(2);
        return format.format(value);
    }
}
