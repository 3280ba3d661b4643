package pricing;

import co.torravel.nutrium.productcartitem.ProductCartItem;

import java.math.BigDecimal;
import java.util.function.Function;

/**
 * Price functions of the product prescription cart.
 */
public final class PriceMappers {
    /** A cart line's price: the product's price times the line's quantity. */
    public static final Function<Object, BigDecimal> ITEM_PRICE = item -> ((ProductCartItem) item).getTotalPrice();

    private PriceMappers() {
    }
}
