package utility;

import java.text.DecimalFormat;

/**
 * Number text for quantities: whole numbers without decimals, others with up to two.
 */
public final class StringUtil {
    private StringUtil() {
    }

    public static String formatPattern(double value) {
        return new DecimalFormat("#.##").format(value);
    }
}
