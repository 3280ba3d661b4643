/*
 * A contract for the product cart: add one item, look up cart items for given products, and empty
 * the cart, as saveOrder does after storing an order.
 */
package cart;

import co.torravel.nutrium.product.Product;
import co.torravel.nutrium.productcartitem.ProductCartItem;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface ProductCartStore {
    Completable addCartItem(ProductCartItem productCartItem);

    Single<List<ProductCartItem>> getCartItemsForProducts(List<Product> products);

    Completable clearCart();
}
