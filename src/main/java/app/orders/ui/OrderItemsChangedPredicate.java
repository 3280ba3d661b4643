/*
 * Tests, for an index, whether the old and new item lists hold an item with the same id and status
 * there. The index must lie within both lists, or get throws.
 */
package app.orders.ui;

import java.util.function.IntPredicate;

import java.util.List;

public final class OrderItemsChangedPredicate implements IntPredicate {
  public final List<BrandOrderSummary.BrandOrderItem> oldItems;
  public final List<BrandOrderSummary.BrandOrderItem> newItems;

  public OrderItemsChangedPredicate(List<BrandOrderSummary.BrandOrderItem> oldItems,
      List<BrandOrderSummary.BrandOrderItem> newItems) {
    this.oldItems = oldItems;
    this.newItems = newItems;
  }

  @Override public boolean test(int value) {
    BrandOrderSummary.BrandOrderItem oldItem = oldItems.get(value);
    BrandOrderSummary.BrandOrderItem newItem = newItems.get(value);
    return oldItem.id == newItem.id && oldItem.status == newItem.status;
  }
}
