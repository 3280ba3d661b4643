/*
 * SortedList callback for order items. Rows are ordered by the items' own compareTo and count as
 * the same row when their ids match. A row is redrawn only when its status, sku, total, brand or
 * quantity differs.
 */
package app.orders.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class OrderProductDiffCallback extends androidx.recyclerview.widget.SortedListAdapterCallback<BrandOrderSummary.BrandOrderItem> {
  @Override
  public boolean areContentsTheSame(BrandOrderSummary.BrandOrderItem oldItem, BrandOrderSummary.BrandOrderItem newItem) {
    // Totals count as unchanged when compareTo returns 0, even if equals would not hold.
    return oldItem.status == newItem.status && oldItem.sku.equals(newItem.sku) && oldItem.getTotal().compareTo(newItem.getTotal()) == 0 && oldItem.brand.equals(newItem.brand)
        && oldItem.quantity == newItem.quantity;
  }

  @Override
  public boolean areItemsTheSame(BrandOrderSummary.BrandOrderItem oldItem, BrandOrderSummary.BrandOrderItem newItem) {
    return oldItem.id == newItem.id;
  }

  @Override
  public int compare(BrandOrderSummary.BrandOrderItem o1, BrandOrderSummary.BrandOrderItem o2) {
    return o1.compareTo(o2);
  }

  public OrderProductDiffCallback(RecyclerView.Adapter adapter) {
    super(adapter);
  }
}
