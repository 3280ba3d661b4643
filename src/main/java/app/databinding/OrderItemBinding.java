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
    public OrdersListAdapter.OrderViewHolder item;

    public OrderItemBinding(Object component, View view, AppCompatTextView headerText, AppCompatTextView subtitleText, RecyclerView productList) {
        // 0 means this layout observes no observable fields.
        super(component, view, 0);
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.productList = productList;
    }

    public abstract void setItem(OrdersListAdapter.OrderViewHolder item);
}
