/*
 * Declares the typed binding for one order row: a header text, a subtitle text and a recycler view
 * for the order's products, plus the item variable that holds the row's view holder. The concrete
 * class implements setItem and derives both texts from the holder's order. Every inflate and bind
 * overload hands the item_product_prescription_order layout id to the data binding library, using
 * the default component when none is passed.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.orders.ui.OrdersListAdapter;

public abstract class OrderItemBinding extends ViewDataBinding {
    public static final int sNoId = 0;
    public final AppCompatTextView headerText;
    public final AppCompatTextView subtitleText;
    public final RecyclerView productList;
    /**
     * Written through setItem; the concrete executeBindings treats a null holder as empty texts.
     */
    public OrdersListAdapter.OrderViewHolder item;

    public OrderItemBinding(Object component, View view, AppCompatTextView headerText, AppCompatTextView subtitleText, RecyclerView productList) {
        // Zero observable local fields are registered; the row reacts only to setItem.
        super(component, view, 0);
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.productList = productList;
    }

    public abstract void setItem(OrdersListAdapter.OrderViewHolder item);

    public static OrderItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, as is usual for list rows, the caller or the RecyclerView
        // attaches the returned root view.
        return ViewDataBinding.<OrderItemBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.item_product_prescription_order, root, attachToRoot, component);
    }

    public static OrderItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderItemBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // No parent is given, so the inflated row stays detached.
        return ViewDataBinding.<OrderItemBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.item_product_prescription_order, null, false, component);
    }

    public static OrderItemBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderItemBinding bind(android.view.View view, Object component) {
        // Works only on a view inflated from item_product_prescription_order, since the library
        // chooses the binding class by that layout id.
        return (OrderItemBinding) bind(component, view, co.torravel.ikarian.R.layout.item_product_prescription_order);
    }
}
