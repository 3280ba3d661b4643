/*
 * Declares the typed view fields, the OrderProductViewHolder item variable and the inflate and
 * bind entry points for item_product_prescription_order_product. The constructor stores the seven
 * views a subclass locates: five text views, a thumbnail and a plain status indicator view.
 * Overloads without a component pass DataBindingUtil's default one, and those with a component
 * call ViewDataBinding's inflateInternal or bind with this layout id. setItem is left to the
 * concrete subclass, which fills the texts from the item.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.orders.ui.OrderProductAdapter.OrderProductViewHolder;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for a single product row of a product prescription order.
 */
public abstract class LanbeRoOrderItemBindingBase extends ViewDataBinding {

  @SuppressWarnings("unused") public static final int DEFAULT_VALUE = 0;

  /**
   * Written by the subclass's setItem and read in its executeBindings to derive every row text.
   */
  public OrderProductViewHolder item;

  public final AppCompatTextView descriptionView;

  public final AppCompatTextView nameView;

  public final AppCompatTextView priceView;

  public final AppCompatTextView quantityView;

  /**
   * Gets both its text and its color from the item's status in the subclass.
   */
  public final AppCompatTextView statusView;
  public final ShapeableImageView thumbnailView;
  /**
   * Typed only as View, so only generic View methods are reachable through this field.
   */
  public final View statusIndicatorView;

  public LanbeRoOrderItemBindingBase(Object bindingComponent, View root, AppCompatTextView descriptionId,
                                                 AppCompatTextView nameId, AppCompatTextView priceId,
                                                 AppCompatTextView quantityId, AppCompatTextView statusId,
                                                 ShapeableImageView thumbnailId,
                                                 View viewShapeableImageView_IdViewStatusIndicator) {
    // DEFAULT_VALUE of 0 is passed as the observable slot count, so no fields are observed.
    super(bindingComponent, root, DEFAULT_VALUE);
    this.descriptionView = descriptionId;
    this.nameView = nameId;
    this.priceView = priceId;
    this.quantityView = quantityId;
    this.statusView = statusId;
    this.thumbnailView = thumbnailId;
    this.statusIndicatorView = viewShapeableImageView_IdViewStatusIndicator;
  }

  public abstract void setItem(OrderProductViewHolder item);

    /**
     * attachToRoot follows LayoutInflater rules, adding the inflated row to root only when true.
     */
    public static LanbeRoOrderItemBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LanbeRoOrderItemBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<LanbeRoOrderItemBindingBase>inflateInternal(inflater, co.torravel.ikarian.R.layout.item_product_prescription_order_product, root, attachToRoot, component);
    }

    public static LanbeRoOrderItemBindingBase inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LanbeRoOrderItemBindingBase inflate(android.view.LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToRoot false.
        return ViewDataBinding.<LanbeRoOrderItemBindingBase>inflateInternal(inflater, co.torravel.ikarian.R.layout.item_product_prescription_order_product, null, false, component);
    }

    public static LanbeRoOrderItemBindingBase bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LanbeRoOrderItemBindingBase bind(android.view.View view, Object component) {
        // The cast expects the binding created for this layout's id.
        return (LanbeRoOrderItemBindingBase) bind(component, view, co.torravel.ikarian.R.layout.item_product_prescription_order_product);
    }
}
