package cart;

import co.torravel.nutrium.product.Product;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

/**
 * Source of the product list.
 */
public interface ProductListStore {
    Single<List<Product>> getProducts();

    /** The prescribed products, as the eligibility check loads them (same as getProducts). */
    default Single<List<Product>> loadProducts() {
        return getProducts();
    }
}
