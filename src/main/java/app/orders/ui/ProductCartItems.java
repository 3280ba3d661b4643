package app.orders.ui;

import androidx.recyclerview.widget.SortedList;

import co.torravel.nutrium.productcartitem.ProductCartItem;

/**
 * The checkout's sorted product rows; getItem(position) is the row the checkout bindings read for
 * their holder's position.
 */
public final class ProductCartItems extends SortedList<ProductCartItem> {

    public ProductCartItems(SortedList.Callback<ProductCartItem> callback) {
        super(ProductCartItem.class, callback);
    }

    public final ProductCartItem getItem(int position) {
        return get(position);
    }
}
