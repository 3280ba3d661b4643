/*
 * Fills one order product row from an OrderProductViewHolder: name, description, total, a "unit
 * price x quantity" line and a colored status text. setItem and invalidateAll only set bits in
 * dirtyFlags and request a rebind. When the item bit or full-rebind bit is set, executeBindings
 * snapshots and clears them, derives every text from the inner item and writes them all together.
 * Views without expressions are found through VIEW_IDS, and nothing is observed, so onFieldChange
 * returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapter;
import co.torravel.ikarian.R;
import money.MoneyFormatter;
import app.orders.ui.BrandOrderSummary;
import app.orders.ui.OrderProductAdapter.OrderProductViewHolder;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.Locale;

public final class LanbeRoOrderItemBindingImpl extends LanbeRoOrderItemBindingBase {

  /**
   * Bit 0x1 marks a new item and 0x2 a full rebind; every bit stays set until the constructor's
   * invalidateAll narrows it to 0x2.
   */
  public long dirtyFlags = -1L;

  /** Views without a binding expression, mapped to their slot in the bindings array. */
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    // Each number is a fixed slot in the bindings array that mapBindings fills and the constructor
    // reads: 6 is the status indicator and 7 the thumbnail.
    VIEW_IDS.put(R.id.item_product_prescription_order_product_v_status_indicator, 6);
    VIEW_IDS.put(R.id.item_product_prescription_order_product_siv_thumbnail, 7);
    VIEW_IDS.put(R.id.item_product_prescription_order_product_product_cl_price_and_status, 8);
  }

  public LanbeRoOrderItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Nine slots are collected; the upper three are located through VIEW_IDS.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
  }

  private LanbeRoOrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

    // Slot 4 is the description, 3 the name, 1 the price, 5 the quantity, 2 the status, 7 the
    // thumbnail and 6 the indicator.
    super(bindingComponent, root, (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3],
            (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[5],
            (AppCompatTextView) bindings[2], (ShapeableImageView) bindings[7], (View) bindings[6]);

    this.descriptionView.setTag(null);
    this.nameView.setTag(null);
    this.priceView.setTag(null);
    this.quantityView.setTag(null);
    this.statusView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public final void setItem(OrderProductViewHolder item) {
    this.item = item;

    synchronized(this) {
      this.dirtyFlags |= 0x1L;
    }
    // Property id 37 is the same id that setVariable routes to this setter.
    notifyPropertyChanged(37);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dataFlags;
    synchronized(this) {
      dataFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    OrderProductViewHolder item = this.item;
    int statusTextId = 0;
    String description = null;
    // 0x3 is set for a new item or a full rebind; a null item takes the else branch, so every text
    // is cleared.
    long itemDirtyFlags = dataFlags & 0x3L;
    int statusColor;
    String quantityText;
    String totalText;
    String name;

    if (itemDirtyFlags != 0L && item != null) {
      statusColor = item.statusColor();
      BrandOrderSummary.BrandOrderItem dataBaseItem = item.item;
      name = dataBaseItem.name;
      // The total comes from getTotal, while the price shown in the quantity line is the unit
      // price, both formatted with the item's currency.
      totalText = MoneyFormatter.format(dataBaseItem.getTotal(), item.item.currency);
      description = item.item.description;
      Locale locale = Locale.getDefault();
      Object[] objectArrMade = new Object[2];
      BrandOrderSummary.BrandOrderItem priceItem = item.item;
      objectArrMade[0] = MoneyFormatter.format(priceItem.unitPrice, priceItem.currency);
      objectArrMade[1] = item.item.quantity;
      // If the formatter yields "2.50" for the unit price and quantity is 3, the text is "2.50 x
      // 3", formatted with the default locale.
      quantityText = String.format(locale, "%s x %d", objectArrMade);

      // Ordinals 1 and 2 share the processing text, 3 to 6 map to completed, canceled, refunded
      // and failed, and 0 or any other ordinal falls to unknown.
      switch (item.item.status.ordinal()) {
        case 1:
        case 2:
          statusTextId = R.string.enum_brand_order_status_processing;
          break;
        case 3:
          statusTextId = R.string.enum_brand_order_status_completed;
          break;
        case 4:
          statusTextId = R.string.enum_brand_order_status_canceled;
          break;
        case 5:
          statusTextId = R.string.enum_brand_order_status_refunded;
          break;
        case 6:
          statusTextId = R.string.enum_brand_order_status_failed;
          break;
        default:
          statusTextId = R.string.enum_brand_order_status_unknown;
          break;
      }
    } else {
      name = null;
      totalText = null;
      quantityText = null;
      statusColor = 0;
    }

    // Every view is written together whenever either bit is set, even if only one derived value
    // changed.
    if (itemDirtyFlags != 0L) {
      TextBindingAdapter.setText(this.descriptionView, description);
      TextBindingAdapter.setText(this.nameView, name);
      TextBindingAdapter.setText(this.priceView, totalText);
      TextBindingAdapter.setText(this.quantityView, quantityText);
      // The resource-id overload of setText cannot take 0, so the null-item case clears the text
      // through the CharSequence overload.
      if (statusTextId != 0) {
        this.statusView.setText(statusTextId);
      } else {
        this.statusView.setText((CharSequence) null);
      }
      // For a null item the color is 0, which Android reads as fully transparent.
      this.statusView.setTextColor(statusColor);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x2 alone suffices because it lies inside the 0x3 mask that executeBindings tests.
      this.dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int BindingVariableId, Object _all_, int fieldId) {
    // No observable is registered, so every field change is reported as unhandled.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 37 is handled; other ids return false.
        if (37 == variableId) {
            setItem((OrderProductViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
