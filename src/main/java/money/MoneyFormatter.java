package money;

import java.math.BigDecimal;

import theme.ThemeAttributes;

/**
 * An amount of an order line in its currency, as the order rows show it (the price format of
 * theme.ThemeAttributes).
 */
public final class MoneyFormatter {
    private MoneyFormatter() {
    }

    public static String format(BigDecimal amount, String currencyCode) {
        return ThemeAttributes.formatPrice(amount, currencyCode);
    }
}
