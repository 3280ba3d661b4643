/*
 * Shows cart items in a RecyclerView, keeping them in a SortedList. The list's callback orders
 * rows by product name and forwards inserts, removals, moves and changes to this adapter.
 * submitList replaces the whole list, and the SortedList works out the row changes. A full bind
 * sets the row holder on the data-binding layout and loads the thumbnail behind a shimmering
 * placeholder. A partial bind hands each payload to LanbeRoPayloadConsumer, which updates
 * quantity, price and control states in place.
 */
package app.orders.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import app.databinding.LanbeRoItemBinding;

import co.torravel.ikarian.R;
import co.torravel.nutrium.product.Product;
import co.torravel.nutrium.productcartitem.ProductCartItem;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.Shimmer;


import java.math.BigDecimal;
import java.util.List;

import com.facebook.shimmer.ShimmerDrawable;

import theme.ThemeAttributes;

public final class LanbeRoAdapter extends RecyclerView.Adapter {
    public final Listener listener;
    public final SortedList<ProductCartItem> items;

    public LanbeRoAdapter(Listener listener) {
        this.listener = listener;
        // The callback needs this adapter so that SortedList changes become notifyItem calls,
        // which is why it is built here with this.
        this.items = new SortedList<>(ProductCartItem.class, new ProductCartItemDiffCallback(this));
    }

    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        public final LanbeRoItemBinding binding;
        /**
         * Set on each bind before the binding reads it; the helper methods below dereference it,
         * so they fail if called on a holder that was never bound.
         */
        public ProductCartItem item;
        /** The adapter this row belongs to (its listener gets the quantity clicks), named as the binding reads it. */
        public final LanbeRoAdapter this$0 = LanbeRoAdapter.this;

        public ProductViewHolder(LanbeRoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final boolean isQuantityBelowLimit() {
            // Caps quantity at 99: at 98 the increment check passes, and at 99 it fails.
            return this.item.quantity < 99;
        }

        public final String formatPrice() {
            // A zero quantity shows the product's unit price, so an empty row still shows a price;
            // any other quantity shows the item's total.
            BigDecimal price = this.item.quantity == 0 ? this.item.getProduct().price : this.item.getTotalPrice();
            return ThemeAttributes.formatPrice(price, item.getProduct().currencyCode);
        }

        public final boolean isAvailable() {
            return this.item.hasQuantity();
        }
    }

    /** Shows these cart items in place of the current ones (app.measurement.chart.UnitObserver). */
    public final void submitList(List<ProductCartItem> list) {
        items.replaceAll(list);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder viewHolder = (ProductViewHolder) holder;
        ProductCartItem item = this.items.get(position);
        // Rows whose stored item is null are left unbound.
        if (item != null) {
            viewHolder.item = item;
            // The binding receives the holder, not the item, so layout expressions can call
            // formatPrice and the state helpers. executePendingBindings applies them at once, so a
            // recycled row does not briefly show the previous values.
            viewHolder.binding.setItem(viewHolder);
            viewHolder.binding.executePendingBindings();

            Product product = viewHolder.item.getProduct();
            if (product.imageUrl != null) {
                // Each bind gets a fresh shimmer (1200 ms sweep, base alpha 0.4, auto-start), so
                // every row animates its own placeholder.
                Shimmer shimmer = new Shimmer.AlphaHighlightBuilder().setDuration(1200L).setBaseAlpha(0.4f).setDirection(0).setAutoStart(true).build();
                ShimmerDrawable placeholder = new ShimmerDrawable();
                placeholder.setShimmer(shimmer);

                Glide.with(holder.itemView.getContext())
                        .load(viewHolder.item.getProduct().imageUrl)
                        .placeholder(placeholder)
                        .listener(new PlaceholderImageListener(placeholder))
                        .into(viewHolder.binding.thumbnailView);
            } else {
                // Clearing cancels any load still running for a recycled view and drops its image,
                // so a row without an image URL does not keep another product's thumbnail.
                Glide.with(holder.itemView.getContext()).clear(viewHolder.binding.thumbnailView);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        LanbeRoItemBinding binding = (LanbeRoItemBinding) DataBindingUtil.inflate(inflater,
                R.layout.item_product_prescription_product, parent, false);
        return new ProductViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        final ProductViewHolder holderWithItem = (ProductViewHolder) holder;

        // No payloads means a full rebind; the superclass routes that to the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Payloads are applied in order, so several queued changes for one row all take
            // effect.
            payloads.forEach(new LanbeRoPayloadConsumer(holderWithItem));
        }
    }

    public static final class PayloadChange {
        /**
         * When false, the payload consumer turns off every control in the row, whatever the
         * quantity.
         */
        public final boolean enabled;

        public PayloadChange(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public interface Listener {
    }
}
