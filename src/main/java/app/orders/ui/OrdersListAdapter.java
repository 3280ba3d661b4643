package app.orders.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.OrderItemBinding;

import co.torravel.ikarian.R;

/**
 * Paged rows of the orders tab: each order with its total, its date and its products.
 */
public final class OrdersListAdapter extends PagingDataAdapter<BrandOrderSummary, OrdersListAdapter.OrderViewHolder> {

    /** Orders are the same row when their ids match; a row is unchanged when total and items are. */
    public static final DiffUtil.ItemCallback<BrandOrderSummary> DIFF = new DiffUtil.ItemCallback<BrandOrderSummary>() {
        @Override
        public boolean areItemsTheSame(BrandOrderSummary oldItem, BrandOrderSummary newItem) {
            return oldItem.orderId == newItem.orderId;
        }

        @Override
        public boolean areContentsTheSame(BrandOrderSummary oldItem, BrandOrderSummary newItem) {
            return java.util.Objects.equals(oldItem.totalPrice, newItem.totalPrice)
                    && java.util.Objects.equals(oldItem.title, newItem.title)
                    && java.util.Objects.equals(oldItem.createdAt, newItem.createdAt)
                    && java.util.Objects.equals(oldItem.items, newItem.items);
        }
    };

    public OrdersListAdapter() {
        super(DIFF);
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OrderItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_product_prescription_order, parent, false);
        return new OrderViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    /** One order row; the row binding reads its order. */
    /**
     * Shows the orders of a new page load; the previous list stays until the new one is diffed in,
     * and the load stops with the lifecycle.
     */
    public final void observe(androidx.lifecycle.Lifecycle lifecycle, androidx.paging.PagingData<BrandOrderSummary> pagingData) {
        submitData(lifecycle, pagingData);
    }

    public static final class OrderViewHolder extends RecyclerView.ViewHolder {
        public final OrderItemBinding binding;
        public final OrderProductAdapter productsAdapter;
        public BrandOrderSummary order;

        public OrderViewHolder(OrderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.productsAdapter = new OrderProductAdapter();
            binding.productList.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
            binding.productList.setAdapter(productsAdapter);
        }

        public final void bind(BrandOrderSummary order) {
            this.order = order;
            binding.setItem(this);
            binding.executePendingBindings();
            if (order != null) {
                productsAdapter.items.replaceAll(order.items);
            } else {
                productsAdapter.items.clear();
            }
        }
    }
}
