/*
 * Abstract binding for card_address_layout with a title, a subtitle and a quantity text view. The
 * public title, subtitle and quantity fields sit beside the abstract setters that a concrete
 * binding implements. The static inflate and bind overloads all target card_address_layout and use
 * the default DataBindingComponent when none is passed.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTitleBindingBase extends ViewDataBinding {

    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView quantityView;
    public int quantity; //backing field
    public String title; //backing field
    public String subtitle; //backing field
    public ItemTitleBindingBase(Object bindingComponent, View root, AppCompatTextView titleView
                                   , AppCompatTextView subtitleView, AppCompatTextView quantityView) {
        // The 0 means this base tracks no observable fields.
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.quantityView = quantityView;
    }

    public abstract void setQuantity(int quantity);
    public abstract void setTitle(String title);
    public abstract void setSubtitle(String subtitle);

    /**
     * Delegates to the four-argument overload with the default DataBindingComponent.
     */
    public static ItemTitleBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTitleBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemTitleBindingBase>inflateInternal(inflater, co.torravel.ikarian.R.layout.card_address_layout, root, attachToRoot, component);
    }

    public static ItemTitleBindingBase inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTitleBindingBase inflate(android.view.LayoutInflater inflater, Object component) {
        // No parent is passed, so the inflated root is returned detached.
        return ViewDataBinding.<ItemTitleBindingBase>inflateInternal(inflater, co.torravel.ikarian.R.layout.card_address_layout, null, false, component);
    }

    public static ItemTitleBindingBase bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTitleBindingBase bind(android.view.View view, Object component) {
        // Casts the binding found for the view; the view must come from card_address_layout.
        return (ItemTitleBindingBase) bind(component, view, co.torravel.ikarian.R.layout.card_address_layout);
    }
}
