package theme;

import android.util.TypedValue;
import android.view.View;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * Text and colour helpers of the product prescription screens: a price in its currency, and a
 * colour attribute of the view's theme.
 */
public final class ThemeAttributes {

    private ThemeAttributes() {
    }

    /**
     * The price in the currency of the ISO code, in the default locale (e.g. 12.5 and "EUR" give
     * "€12.50"); an unknown code is written after the plain amount.
     */
    public static String formatPrice(BigDecimal price, String currencyCode) {
        if (price == null) {
            return null;
        }
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
        try {
            Currency currency = Currency.getInstance(currencyCode);
            format.setCurrency(currency);
            format.setMinimumFractionDigits(currency.getDefaultFractionDigits());
            format.setMaximumFractionDigits(currency.getDefaultFractionDigits());
            return format.format(price);
        } catch (IllegalArgumentException | NullPointerException e) {
            return price.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString()
                    + (currencyCode == null ? "" : " " + currencyCode);
        }
    }

    /** An order's total with its currency (same text as formatPrice). */
    public static String combine(BigDecimal amount, String currencyCode) {
        return formatPrice(amount, currencyCode);
    }

    /** The colour that the theme of the view's context gives the attribute. */
    public static int resolveColor(View view, int attr) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        if (value.resourceId != 0) {
            return view.getContext().getColor(value.resourceId);
        }
        return value.data;
    }

    /** Same as resolveColor. */
    public static int getColor(View view, int attr) {
        return resolveColor(view, attr);
    }

    /** The given values as a fixed-size list in their order (kotlin listOf, for app/callbacks3/PatientDashboardCallable). */
    @SafeVarargs
    public static <T> java.util.List<T> listOf(T... values) {
        return java.util.Arrays.asList(values);
    }
}
