/*
 * Abstract binding for the checkout product row layout. It holds the four text views, the
 * thumbnail and the bound holder in mItem, and leaves setItem to the concrete binding. Its static
 * inflate and bind methods all resolve to the same layout; when no component is given, they pass
 * the default DataBindingComponent.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.orders.ui.ProductCartAdapter;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemPrescriptionCheckoutBindingBase extends ViewDataBinding {

    public static final int EMPTY_ID = 0;

    public final AppCompatTextView firstText;
    public final AppCompatTextView fourthText;

    public final ShapeableImageView thumbnail;
    public final AppCompatTextView secondText;
    public final AppCompatTextView thirdText;
    /**
     * The holder that the subclass's executeBindings reads; it is null until setItem runs.
     */
    public ProductCartAdapter.ProductCartViewHolder mItem;

    public ItemPrescriptionCheckoutBindingBase(Object bindingComponent, View root, AppCompatTextView firstText
            , AppCompatTextView secondText, AppCompatTextView thirdText
            , AppCompatTextView fourthText, ShapeableImageView thumbnail) {
        // The 0 tells ViewDataBinding that this binding tracks no observable fields.
        super(bindingComponent, root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;

        this.thumbnail = thumbnail;
    }

    public abstract void setItem(ProductCartAdapter.ProductCartViewHolder item);

    /**
     * Inflates with root as the parent and attaches the result only when attachToRoot is true.
     */
    public static ItemPrescriptionCheckoutBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPrescriptionCheckoutBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemPrescriptionCheckoutBindingBase>inflateInternal(inflater, co.torravel.ikarian.R.layout.item_product_prescription_checkout_product, root, attachToRoot, component);
    }

    public static ItemPrescriptionCheckoutBindingBase inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPrescriptionCheckoutBindingBase inflate(android.view.LayoutInflater inflater, Object component) {
        // Inflates without a parent, so the returned root is never attached.
        return ViewDataBinding.<ItemPrescriptionCheckoutBindingBase>inflateInternal(inflater, co.torravel.ikarian.R.layout.item_product_prescription_checkout_product, null, false, component);
    }

    public static ItemPrescriptionCheckoutBindingBase bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPrescriptionCheckoutBindingBase bind(android.view.View view, Object component) {
        // Binds a view already inflated from this layout; the cast assumes that view's binding is
        // of this type.
        return (ItemPrescriptionCheckoutBindingBase) bind(component, view, co.torravel.ikarian.R.layout.item_product_prescription_checkout_product);
    }
}
