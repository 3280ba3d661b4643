package format;

import java.math.BigDecimal;

/**
 * Text of a product amount with its unit, e.g. "500 ml" or "2.5 kg": the number without trailing
 * zeros, then the unit; a missing unit leaves only the number, a missing amount gives "".
 */
public final class AmountFormatter {

    private AmountFormatter() {
    }

    public static String formatPair(BigDecimal amount, String unit) {
        if (amount == null) {
            return "";
        }
        String number = amount.signum() == 0 ? "0" : amount.stripTrailingZeros().toPlainString();
        if (unit == null || unit.isEmpty()) {
            return number;
        }
        return number + " " + unit;
    }
}
