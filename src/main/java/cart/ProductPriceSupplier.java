/*
 * Supplies the product's version field; CartItemFromProductFunction uses it as the quantity when
 * the product has no cart item.
 */
package cart;

import co.torravel.nutrium.product.Product;

import java.util.function.Supplier;

public final class ProductPriceSupplier implements Supplier {
    public final Product product;

    public ProductPriceSupplier(Product product) {
        this.product = product;
    }

    @Override
    public final Object get() {
        return this.product.version;
    }
}
