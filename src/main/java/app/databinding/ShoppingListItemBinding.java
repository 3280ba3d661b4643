/*
 * Declares the typed binding for one shopping list row: it keeps the check box, the quantity and
 * name texts, the icon and the inner layout, plus the row's view holder set through setItem. Every
 * inflate and bind overload targets the item_shopping_list_item layout. Those without a component
 * use the default one.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mikepenz.iconics.view.IconicsImageView;

import shoppinglist.ShoppingListItemAdapter;

public abstract class ShoppingListItemBinding extends ViewDataBinding {

    public static final int EMPTY;

    /**
     * The adapter view holder for this row; binding reads the row's item from it and uses it to
     * reach the adapter's listener and the popup menu.
     */
    public ShoppingListItemAdapter.ShoppingListItemViewHolder item;

    public final AppCompatCheckBox checkBox;

    public final AppCompatTextView quantityText;

    public final AppCompatTextView nameText;

    public final IconicsImageView iconImage;

    public final ConstraintLayout rootLayout;

    static {
        EMPTY = 0;
    }

    public ShoppingListItemBinding(
            Object _bindingComponent,
            View _root,
            AppCompatCheckBox checkBox,
            AppCompatTextView quantityText,
            AppCompatTextView nameText,
            IconicsImageView iconImage,
            ConstraintLayout rootLayout
    ) {
        // The 0 registers no observable field slots, so changes inside the holder's item are not
        // observed and the row refreshes only on a new setItem or on invalidateAll.
        super(_bindingComponent, _root, 0);
        this.checkBox = checkBox;
        this.quantityText = quantityText;
        this.nameText = nameText;
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
    }

    public abstract void setItem(ShoppingListItemAdapter.ShoppingListItemViewHolder item);

    public static ShoppingListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShoppingListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates item_shopping_list_item and returns its generated binding; attachToRoot decides
        // whether the row is added to root.
        return ViewDataBinding.<ShoppingListItemBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.item_shopping_list_item, root, attachToRoot, component);
    }

    public static ShoppingListItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShoppingListItemBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // With no parent, the row's root layout params from the layout are not resolved against a
        // container.
        return ViewDataBinding.<ShoppingListItemBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.item_shopping_list_item, null, false, component);
    }

    public static ShoppingListItemBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShoppingListItemBinding bind(android.view.View view, Object component) {
        // The layout id tells data binding which generated binding to build for an existing row
        // view.
        return (ShoppingListItemBinding) bind(component, view, co.torravel.ikarian.R.layout.item_shopping_list_item);
    }
}
