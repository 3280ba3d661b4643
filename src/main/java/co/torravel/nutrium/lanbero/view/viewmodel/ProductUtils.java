package co.torravel.nutrium.lanbero.view.viewmodel;

import co.torravel.nutrium.productcartitem.ProductCartItem;

import java.math.BigDecimal;
import java.util.List;

/**
 * Sums for the product prescription cart.
 */
public final class ProductUtils {

    private ProductUtils() {
    }

    /** The sum of each item's total price (unit price times quantity); zero for no items. */
    public static BigDecimal getTotal(List<ProductCartItem> items) {
        BigDecimal total = BigDecimal.ZERO;
        if (items != null) {
            for (ProductCartItem item : items) {
                BigDecimal itemTotal = item.getTotalPrice();
                if (itemTotal != null) {
                    total = total.add(itemTotal);
                }
            }
        }
        return total;
    }
}
