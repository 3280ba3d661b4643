/*
 * Declares the data-binding class for a shopping-list row: seven view fields, one item variable,
 * and static factories that inflate or attach the item_shopping_list layout. A generated subclass
 * supplies setItem and turns the holder's data into view state. The inflate and bind overloads
 * here only choose a binding component and the layout id before handing off to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.mikepenz.iconics.view.IconicsImageView;

import shoppinglist.ShoppingListAdapter;

public abstract class ItemShoppingListBinding extends ViewDataBinding {
    public static final int rootIndex = 0;
    public final ConstraintLayout contentLayout;
    public final LinearProgressIndicator progressBar;
    public final TextView progressText;
    public final AppCompatTextView countText;
    public final AppCompatTextView nameText;
    public final IconicsImageView iconView;
    public final ConstraintLayout rootLayout;
    /**
     * Current row holder shown by the views; assign it through setItem so the subclass marks it
     * dirty and rebinds, since writing the field alone schedules nothing.
     */
    public ShoppingListAdapter.ShoppingListViewHolder item;

    public ItemShoppingListBinding(Object bindingComponent, View root, ConstraintLayout contentLayout, LinearProgressIndicator progressBar, TextView progressText, AppCompatTextView countText, AppCompatTextView nameText, IconicsImageView iconView, ConstraintLayout rootLayout) {
        // The third argument is the number of locally observed fields, so passing 0 means this
        // binding tracks no observables.
        super(bindingComponent, root, rootIndex);
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.countText = countText;
        this.nameText = nameText;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
    }

    public abstract void setItem(ShoppingListAdapter.ShoppingListViewHolder item);

    /**
     * Uses the default component set through DataBindingUtil, so callers need not pass one.
     */
    public static ItemShoppingListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemShoppingListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemShoppingListBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.item_shopping_list, root, attachToRoot, component);
    }

    public static ItemShoppingListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemShoppingListBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so no parent layout params are applied to
        // the row.
        return ViewDataBinding.<ItemShoppingListBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.item_shopping_list, null, false, component);
    }

    public static ItemShoppingListBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemShoppingListBinding bind(android.view.View view, Object component) {
        return (ItemShoppingListBinding) bind(component, view, co.torravel.ikarian.R.layout.item_shopping_list);
    }
}
