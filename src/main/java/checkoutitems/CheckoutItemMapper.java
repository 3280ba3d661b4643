package checkoutitems;

import java.util.function.Function;

import co.torravel.nutrium.productcartitem.ProductCartItem;
import co.torravel.nutrium.torlevel.TorleVel;

/**
 * Maps one ordered item into the checkout screen's product row: same id, quantity and product, and
 * the product itself when it is loaded.
 */
public final class CheckoutItemMapper implements Function<TorleVel, ProductCartItem> {
    public static final CheckoutItemMapper INSTANCE = new CheckoutItemMapper();

    private CheckoutItemMapper() {
    }

    @Override
    public ProductCartItem apply(TorleVel item) {
        final ProductCartItem row = new ProductCartItem(item.id, item.quantity, item.productId, item.createdAt);
        if (item.product != null) {
            row.setProduct(item.product);
        }
        return row;
    }
}
