/*
 * Declares the typed view fields and the item variable for the item_product_prescription_product
 * layout, together with static factories that build a binding for it. Each inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with that one layout id. The overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.orders.ui.LanbeRoAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class LanbeRoItemBinding extends ViewDataBinding {

    //region ViewBinding
    public static final int NO_INCLUDE_FLAGS = 0;
    public final MaterialButton decrementButton;
    public final MaterialButton incrementButton;
    public final AppCompatTextView priceText;
    public final AppCompatTextView productBrand;
    public final AppCompatTextView productName;
    public final AppCompatTextView productSku;
    public final AppCompatTextView productSubtitle;
    public final AppCompatTextView quantityText;
    public final ShapeableImageView thumbnailView;
    /**
     * Holder read by the subclass's executeBindings and click callbacks. setItem stores it and
     * also schedules a rebind; a direct write to the field does neither.
     */
    public LanbeRoAdapter.ProductViewHolder item;
    public abstract void setItem(LanbeRoAdapter.ProductViewHolder item);

    /**
     * The subclass supplies these views from its slot array, in the order of this constructor's
     * parameters.
     */
    public LanbeRoItemBinding(Object dataBindingComponent, View root, AppCompatTextView productName, AppCompatTextView productBrand, AppCompatTextView productSubtitle, AppCompatTextView productSku, AppCompatTextView quantityText, AppCompatTextView priceText, MaterialButton decrementButton, MaterialButton incrementButton, ShapeableImageView thumbnailView) {
        // NO_INCLUDE_FLAGS is passed as the count of observable local fields, so no field changes
        // are tracked for this layout.
        super(dataBindingComponent, root, NO_INCLUDE_FLAGS

        );
        this.productName = productName;
        this.productBrand = productBrand;
        this.productSubtitle = productSubtitle;
        this.productSku = productSku;
        this.quantityText = quantityText;
        this.priceText = priceText;
        this.decrementButton = decrementButton;
        this.incrementButton = incrementButton;
        this.thumbnailView = thumbnailView;


    }
    //endregion

    public static LanbeRoItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component; root and attachToRoot keep their usual
        // LayoutInflater meaning.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LanbeRoItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<LanbeRoItemBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.item_product_prescription_product, root, attachToRoot, component);
    }

    public static LanbeRoItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LanbeRoItemBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // With a null parent the view is inflated detached, and its layout params are not resolved
        // against any container.
        return ViewDataBinding.<LanbeRoItemBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.item_product_prescription_product, null, false, component);
    }

    public static LanbeRoItemBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LanbeRoItemBinding bind(android.view.View view, Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (LanbeRoItemBinding) bind(component, view, co.torravel.ikarian.R.layout.item_product_prescription_product);
    }
}
