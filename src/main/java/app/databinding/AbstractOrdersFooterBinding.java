/*
 * Binding base for the orders list footer row: a circular progress indicator, an action button and
 * the footer holder from OrderFooterAdapter, with setViewModel and the binding work left to a
 * subclass. Its static factories inflate or bind the orders footer layout, using the default
 * component unless one is given.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.orders.ui.OrderFooterAdapter;

public abstract class AbstractOrdersFooterBinding extends ViewDataBinding {
    public static final int DEFAULT;
    /**
     * Footer holder that OrdersFooterBindingImpl reads only when the button is clicked; null until
     * setViewModel is called.
     */
    public OrderFooterAdapter.FooterViewHolder mViewModel;
    public final CircularProgressIndicator progressIndicator;
    public final MaterialButton actionButton;

    static {
        DEFAULT = 0;
    }

    public AbstractOrdersFooterBinding(Object _bindingComponent, View _root, CircularProgressIndicator progressIndicator, MaterialButton actionButton) {
        // No observable fields are tracked, which matches the subclass's onFieldChange that always
        // returns false.
        super(_bindingComponent, _root, 0);
        this.progressIndicator = progressIndicator;
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(OrderFooterAdapter.FooterViewHolder ViewModel);

    /**
     * Uses the default component and attaches to root only when attachToRoot is true.
     */
    public static AbstractOrdersFooterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractOrdersFooterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<AbstractOrdersFooterBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.item_product_prescription_orders_footer, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the footer root comes back detached.
     */
    public static AbstractOrdersFooterBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractOrdersFooterBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return ViewDataBinding.<AbstractOrdersFooterBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.item_product_prescription_orders_footer, null, false, component);
    }

    /**
     * Attaches to a view already inflated from the footer layout.
     */
    public static AbstractOrdersFooterBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractOrdersFooterBinding bind(android.view.View view, Object component) {
        return (AbstractOrdersFooterBinding) bind(component, view, co.torravel.ikarian.R.layout.item_product_prescription_orders_footer);
    }
}
