/*
 * Fills an order row from its view holder: setItem stores the holder and marks a dirty bit, and
 * executeBindings later turns the holder's order into a header text combining total price and
 * title, and a subtitle holding the creation date formatted with the row's context. Dirty bit 1
 * means the item changed and bit 2 means a full invalidate; either one rewrites both texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.orders.ui.BrandOrderSummary;
import app.orders.ui.OrdersListAdapter;

import co.torravel.ikarian.R;

import theme.ThemeAttributes;
import utility.DateTimeUtils;

public final class OrderItemBindingImpl extends OrderItemBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Only the header container (slot 3) and product list (slot 4) are looked up by id;
        // mapBindings fills 5 slots, slot 0 being the root.
        sparseIntArray.put(R.id.item_product_prescription_order_cl_header, 3);
        sparseIntArray.put(R.id.item_product_prescription_order_rv_products, 4);
    }

    public OrderItemBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIdMap));
    }

    private OrderItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 2 becomes headerText, slot 1 subtitleText and slot 4 the product list.
        super(component, view, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (RecyclerView) bindings[4]);
        this.dirtyFlags = -1;
        this.headerText.setTag(null);
        this.subtitleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setItem(OrdersListAdapter.OrderViewHolder item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // 37 is the id setVariable routes to setItem, so property observers hear about the change.
        notifyPropertyChanged(37);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        String dateText;
        String headerValue;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrdersListAdapter.OrderViewHolder holder = this.item;
        // Example: after setItem with a holder, flags is 1 and 1 & 3 is nonzero, so both texts are
        // computed; with a null holder both become null and the views are cleared.
        if ((flags & 3) == 0 || holder == null) {
            dateText = null;
            headerValue = null;
        } else {
            BrandOrderSummary order = holder.order;
            headerValue = order != null ? ThemeAttributes.combine(order.totalPrice, order.title) : null;
            BrandOrderSummary datedOrder = holder.order;
            // Only the date part of createdAt is formatted, and createdAt must be non-null
            // whenever order is.
            dateText = datedOrder != null ? DateTimeUtils.formatDate(datedOrder.createdAt.toLocalDate(), holder.itemView.getContext()) : null;
        }
        if ((flags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, headerValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, dateText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone forces both texts to be written on the next executeBindings, even before
            // any item is set.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setItem((OrdersListAdapter.OrderViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
