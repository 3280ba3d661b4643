/*
 * Maps a Product to a fresh ProductCartItem that carries over the id and quantity of a matching
 * item in the given list, matched by product id.
 */
package cart;

import co.torravel.nutrium.product.Product;
import co.torravel.nutrium.productcartitem.ProductCartItem;

import utility.DateTimeUtils;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public final class CartItemFromProductFunction implements Function {
    public final List cartItems;

    public CartItemFromProductFunction(List list) {
        this.cartItems = list;
    }

    @Override
    public final Object apply(Object obj) {
        List cartItems = this.cartItems;
        Product product = (Product) obj;
        // Only the first item with this product id is used.
        Optional existingItem = cartItems.stream().filter(item -> ((ProductCartItem) item).productId == product.id).findFirst();
        Optional quantity = existingItem.map(ProductIdExtractor.INSTANCE);
        Objects.requireNonNull(product);
        // With a matching item its quantity is kept; without one, the quantity comes from the
        // product's version field through ProductPriceSupplier.
        int intValue = ((Integer) quantity.orElseGet(new ProductPriceSupplier(product))).intValue();
        Long id = (Long) existingItem.map(item -> ((ProductCartItem) item).id).orElse(null);
        long productId = product.id.longValue();
        Date now = DateTimeUtils.nowAsDate();
        DateTimeUtils.nowAsDate();
        ProductCartItem cartItem = new ProductCartItem(id, intValue, productId, now);
        // The matched item is removed from the shared list, so each stored item is consumed once
        // and the list shrinks as products are mapped.
        existingItem.ifPresent((Consumer<ProductCartItem>) cartItems::remove);
        cartItem.setProduct(product);
        return cartItem;
    }
}
