package pricing;

import java.math.BigDecimal;

import theme.ThemeAttributes;

/**
 * A product's price text in its currency, as the prescribed product rows show it (the price
 * format of theme.ThemeAttributes).
 */
public final class PriceFormat {
    private PriceFormat() {
    }

    public static String format(BigDecimal price, String currencyCode) {
        return ThemeAttributes.formatPrice(price, currencyCode);
    }
}
