package cart;

import co.torravel.nutrium.product.Product;

import java.util.List;

import vm.Single;

/**
 * Source of the product list.
 */
public interface ProductListStore {
    Single<List<Product>> getProducts();
}
