package formatting;

import java.math.BigDecimal;

import theme.ThemeAttributes;

/**
 * Price texts of the product prescription checkout: the amount in the order's currency.
 */
public final class PriceFormatter {
    private PriceFormatter() {
    }

    /** The amount formatted in the given currency; null for a null amount. */
    public static String format(BigDecimal amount, String currencyCode) {
        return ThemeAttributes.formatPrice(amount, currencyCode);
    }
}
