/*
 * SortedList callback for cart lines. Lines are ordered by product name and count as the same row
 * when their ids are equal, with null ids handled by Objects.equals. A row is redrawn when the
 * product name, product id or quantity differs.
 */
package app.orders.ui;

import androidx.recyclerview.widget.RecyclerView;

import co.torravel.nutrium.productcartitem.ProductCartItem;

import java.util.Objects;

public final class ProductCartDiffCallback extends androidx.recyclerview.widget.SortedListAdapterCallback<ProductCartItem> {
  @Override
  public boolean areContentsTheSame(ProductCartItem oldItem, ProductCartItem newItem) {
    return oldItem.getProduct().name.equals(newItem.getProduct().name) && oldItem.getProduct().id.compareTo(newItem.getProduct().id) == 0 && oldItem.quantity == newItem.quantity;
  }

  @Override
  public boolean areItemsTheSame(ProductCartItem oldItem, ProductCartItem newItem) {
    return Objects.equals(oldItem.id, newItem.id);
  }

  @Override
  public int compare(ProductCartItem o1, ProductCartItem o2) {
    // Lines whose product names are equal compare as 0, and the sorted list then tells them apart
    // with areItemsTheSame.
    return o1.getProduct().name.compareTo(o2.getProduct().name);
  }

  public ProductCartDiffCallback(RecyclerView.Adapter adapter) {
    super(adapter);
  }
}
