/*
 * Tells the cart's SortedList how to order items, when two entries are the same row, and when a
 * row needs redrawing; it forwards the list's changes to the adapter passed in. Rows are
 * identified by product id and sorted by product name. A row counts as unchanged only when the
 * compared product fields, brand name and quantity all match.
 */
package app.orders.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import co.torravel.nutrium.product.Product;
import co.torravel.nutrium.productcartitem.ProductCartItem;

import java.util.Objects;

public final class ProductCartItemDiffCallback extends SortedListAdapterCallback {
    public ProductCartItemDiffCallback(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        ProductCartItem item1 = (ProductCartItem) oldItem;
        ProductCartItem item2 = (ProductCartItem) newItem;
        // Throws NullPointerException if the old item's product id is null.
        return item1.getProduct().id.equals(item2.getProduct().id);
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        ProductCartItem item1 = (ProductCartItem) oldItem;
        ProductCartItem item2 = (ProductCartItem) newItem;

        Product product1 = item1.getProduct();
        Product product2 = item2.getProduct();

        // Description, measure and image may be null, hence Objects.equals; name, currency and
        // brand name are dereferenced directly, so a null there throws.
        return product1.name.equals(product2.name)
                && product1.currencyCode.equals(product2.currencyCode)
                && Objects.equals(product1.description, product2.description)
                && Objects.equals(product1.commercialMeasure, product2.commercialMeasure)
                && Objects.equals(product1.imageUrl, product2.imageUrl)
                && product1.price.compareTo(product2.price) == 0
                && product1.getBrand().name.equals(product2.getBrand().name)
                && item1.quantity == item2.quantity;
    }

    @Override
    public final int compare(Object item1, Object item2) {
        // The ordering is case-sensitive String.compareTo, so "Zinc" sorts before "apple", and two
        // products with the same name compare as 0.
        return ((ProductCartItem) item1).getProduct().name.compareTo(((ProductCartItem) item2).getProduct().name);
    }
}
