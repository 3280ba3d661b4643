/*
 * Gives typed access to the views and variables of the
 * item_new_shopping_list_automatic_number_of_weeks layout: a single button, plus a selected value
 * and a weeks listener that subclasses set. Static inflate and bind overloads create a binding or
 * attach one to an existing view. The short overloads supply DataBindingUtil's default component,
 * and the deprecated overloads pass the given component through to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import shoppinglist.AutomaticWeeksAdapter;

public abstract class AbstractActionButtonBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public Integer selectedValue;

    public AutomaticWeeksAdapter.WeeksListener listener;

    public final Button button;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractActionButtonBinding(Object _bindingComponent, View _root, Button button) {
        // Zero is the count of observable local fields, so this layout registers no field change
        // callbacks.
        super(_bindingComponent, _root, 0);
        this.button = button;
    }

    public abstract void setListener(AutomaticWeeksAdapter.WeeksListener listener);

    public abstract void setSelectedValue(Integer selectedValue);

    public static AbstractActionButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractActionButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the layout by its resource id. When attachToRoot is false, root only supplies
        // layout parameters.
        return ViewDataBinding.<AbstractActionButtonBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.item_new_shopping_list_automatic_number_of_weeks, root, attachToRoot, component);
    }

    public static AbstractActionButtonBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractActionButtonBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return ViewDataBinding.<AbstractActionButtonBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.item_new_shopping_list_automatic_number_of_weeks, null, false, component);
    }

    public static AbstractActionButtonBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractActionButtonBinding bind(android.view.View view, Object component) {
        // Attaches to a view that is already inflated; the cast assumes the view came from this
        // same layout.
        return (AbstractActionButtonBinding) bind(component, view, co.torravel.ikarian.R.layout.item_new_shopping_list_automatic_number_of_weeks);
    }
}
