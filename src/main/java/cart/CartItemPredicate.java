/*
 * Filters ProductCartItems in one of two ways, chosen by kind. Kind 0 accepts non-null items that
 * already have an id, and any other kind accepts items whose hasQuantity is true.
 */
package cart;

import co.torravel.nutrium.productcartitem.ProductCartItem;

import java.util.function.Predicate;

public final class CartItemPredicate implements Predicate {
  public static final CartItemPredicate NOT_NULL = new CartItemPredicate(0);
  /**
   * AVAILABLE and INSTANCE refer to the same object, so both use the hasQuantity test.
   */
  public static final CartItemPredicate AVAILABLE = new CartItemPredicate(1);
  /** An item that is selected (has a quantity): the checkout rule of app.measurement.chart.ValueChangeObserver. */
  public static final CartItemPredicate INSTANCE = AVAILABLE;
  public final int kind;

  public CartItemPredicate(int i) {
    this.kind = i;
  }

  @Override
  public final Predicate and(Predicate p0) {
    switch (this.kind) {
      case 0:
        return Predicate.super.and(p0);
      default:
        return Predicate.super.and(p0);
    }
  }

  @Override
  public final Predicate negate() {
    switch (this.kind) {
      case 0:
        return Predicate.super.negate();
      default:
        return Predicate.super.negate();
    }
  }

  @Override
  public final Predicate or(Predicate p0) {
    switch (this.kind) {
      case 0:
        return Predicate.super.or(p0);
      default:
        return Predicate.super.or(p0);
    }
  }

  @Override
  public final boolean test(Object obj) {
    switch (this.kind) {
      case 0:
        {
          ProductCartItem item = (ProductCartItem) obj;
          // A null item is rejected here instead of throwing, while the other kind throws
          // NullPointerException on null.
          return item != null && item.id != null;
        }
      default:
        return ((ProductCartItem) obj).hasQuantity();
    }
  }
}
