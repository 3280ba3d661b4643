/*
 * Reads a cart item's quantity; CartItemFromProductFunction uses it to keep an existing item's
 * quantity.
 */
package cart;

import co.torravel.nutrium.productcartitem.ProductCartItem;

import java.util.function.Function;

public final class ProductIdExtractor implements Function {
    public static final ProductIdExtractor INSTANCE = new ProductIdExtractor();

    @Override
    public final Object apply(Object obj) {
        return ((ProductCartItem) obj).quantity;
    }
}
