/*
 * RecyclerView adapter for order items kept in a SortedList. The list's OrderProductDiffCallback
 * orders the rows and turns inserts, moves and changes into notify calls on this adapter. Each
 * bind points the view holder at its item and binds the holder through data binding. It then loads
 * the thumbnail with Glide behind a shimmer placeholder, which OrderImageListener stops on
 * failure, and colors the status strip from the item's status.
 */
package app.orders.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.Shimmer;

import theme.ThemeAttributes;

import co.torravel.ikarian.R;

import app.databinding.LanbeRoOrderItemBindingBase;

import com.facebook.shimmer.ShimmerDrawable;

public final class OrderProductAdapter extends RecyclerView.Adapter {

  public final androidx.recyclerview.widget.SortedList<BrandOrderSummary.BrandOrderItem> items;

  public OrderProductAdapter() {
    super();
    // The callback gets this adapter so that changes to the sorted list reach the RecyclerView.
    // Items must be added or removed through this list for the rows to update.
    this.items = new androidx.recyclerview.widget.SortedList<>(BrandOrderSummary.BrandOrderItem.class, new OrderProductDiffCallback(this));
  }

  @Override
  public final int getItemCount() {
    return this.items.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    OrderProductViewHolder viewHolder = (OrderProductViewHolder) holder;
    viewHolder.item = this.items.get(position);
    viewHolder.binding.setItem(viewHolder);
    // Forces the binding to apply now rather than on the next frame, so a recycled row does not
    // briefly show the previous item's values.
    viewHolder.binding.executePendingBindings();
    // With no image URL no request is made, and any earlier request on a recycled thumbnail is cleared.
    if (viewHolder.item.imageUrl != null) {
      // A fresh shimmer and drawable are made on each bind, because each request shows its own
      // placeholder and its listener stops only that drawable.
      Shimmer shimmer = (new Shimmer.AlphaHighlightBuilder()).setDuration(1200L).setBaseAlpha(0.4F).setDirection(0).setAutoStart(true).build();
      ShimmerDrawable shimmerDrawable = new ShimmerDrawable();
      shimmerDrawable.setShimmer(shimmer);
      ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(viewHolder.itemView.getContext()).load(viewHolder.item.imageUrl).placeholder(shimmerDrawable))
          .listener(new OrderImageListener(shimmerDrawable)).into(viewHolder.binding.thumbnailView);
    } else {
      com.bumptech.glide.Glide.with(viewHolder.itemView.getContext()).clear(viewHolder.binding.thumbnailView);
    }

    // Runs on every bind, so a recycled row never keeps the color of the item it showed before.
    viewHolder.binding.statusIndicatorView.setBackgroundColor(viewHolder.statusColor());
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // attachToRoot is false because RecyclerView attaches the row view itself.
    LanbeRoOrderItemBindingBase binding = (LanbeRoOrderItemBindingBase) DataBindingUtil.inflate(inflater, R.layout.item_product_prescription_order_product, parent, false);
    return new OrderProductViewHolder(binding);
  }

  public static final class OrderProductViewHolder extends RecyclerView.ViewHolder {
    /**
     * Picks a theme color by the status enum's ordinal: 1 and 2 give warning, 3 primary, 4 and 5
     * default, and 6 error. Ordinal 0 or any other value gives 0, a fully transparent color.
     * Reordering the enum's constants changes these colors.
     */
    public final int statusColor() {
      switch (this.item.status.ordinal()) {
        case 1:
        case 2:
          return ThemeAttributes.resolveColor(this.itemView, R.attr.nutriumColorWarning);
        case 3:
          return ThemeAttributes.resolveColor(this.itemView, com.stripe.android.R.attr.colorPrimary);
        case 4:
        case 5:
          return ThemeAttributes.resolveColor(this.itemView, R.attr.nutriumColorDefault);
        case 6:
          return ThemeAttributes.resolveColor(this.itemView, com.stripe.android.R.attr.colorError);
        default:
          return 0;
      }
    }

    /**
     * Set on each bind and null until then, so statusColor must not run before the first bind.
     */
    public BrandOrderSummary.BrandOrderItem item;

    public final LanbeRoOrderItemBindingBase binding;

    public OrderProductViewHolder(LanbeRoOrderItemBindingBase binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
