/*
 * RecyclerView adapter for the checkout's cart lines, held in a ProductCartItems list that
 * ProductCartDiffCallback keeps sorted and reports changes from. New lists arrive through
 * differ.submitList, which replaces the whole content so that only the rows that changed are
 * notified. Each bind sets and binds the holder's line, then loads the product image with Glide
 * behind a shimmer placeholder that CheckoutImageListener stops on failure. When the product has
 * no image URL, the thumbnail is cleared instead.
 */
package app.orders.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.Shimmer;

import app.databinding.ItemPrescriptionCheckoutBindingBase;

import co.torravel.ikarian.R;
import co.torravel.nutrium.product.Product;
import co.torravel.nutrium.productcartitem.ProductCartItem;

import java.util.Objects;

import com.facebook.shimmer.ShimmerDrawable;

public final class ProductCartAdapter extends RecyclerView.Adapter {

  public final ProductCartItems items;
  /** Takes a new product list for the rows (the checkout's list observer, auth.DispatchCallback tag 13). */
  public final Differ differ = new Differ();

  /** Replaces the rows with a new list; the sorted list works out the changed rows. */
  public final class Differ {
    @SuppressWarnings("unchecked")
    public void submitList(java.util.List list) {
      // The cast is unchecked, so an element that is not a ProductCartItem fails only when the
      // sorted list first uses it. replaceAll matches old and new lines through the callback, so
      // unchanged lines keep their rows.
      items.replaceAll((java.util.List<ProductCartItem>) list);
    }
  }

  public ProductCartAdapter() {
    super();
    // The callback is bound to this adapter so that changes to the sorted list become notify calls
    // here.
    this.items = new ProductCartItems(new ProductCartDiffCallback(this));
  }

  @Override
  public final int getItemCount() {
    return this.items.size();
  }

  @Override
  public final long getItemId(int position) {
    // Reports the cart line's id, which RecyclerView uses only when stable ids are enabled.
    return this.items.get(position).id;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ProductCartViewHolder viewHolder = (ProductCartViewHolder) holder;
    ProductCartItem item = this.items.get(position);
    // When the position holds no line, the holder is left as it was last bound.
    if (item != null) {
      viewHolder.item = item;
      viewHolder.binding.setItem(viewHolder);
      viewHolder.binding.executePendingBindings();
      Product product = viewHolder.item.getProduct();
      // A line without a product throws here, before any image work starts.
      Objects.requireNonNull(product);
      // With no image URL no request is made, so any earlier request is cleared and the thumbnail emptied.
      if (product.imageUrl == null) {
        com.bumptech.glide.Glide.with(viewHolder.itemView.getContext()).clear(viewHolder.binding.thumbnail);
        // Empties the view explicitly, so a recycled row shows no earlier product's image.
        viewHolder.binding.thumbnail.setImageDrawable(null);
      } else {
        // A fresh shimmer is made per bind, because each request's listener stops only its own
        // placeholder.
        Shimmer shimmer = (new Shimmer.AlphaHighlightBuilder()).setDuration(1200L).setBaseAlpha(0.4F).setDirection(0).setAutoStart(true).build();
        ShimmerDrawable shimmerDrawable = new ShimmerDrawable();
        shimmerDrawable.setShimmer(shimmer);
        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(viewHolder.itemView.getContext()).load(viewHolder.item.getProduct().imageUrl).placeholder(shimmerDrawable))
            .listener(new CheckoutImageListener(shimmerDrawable)).into(viewHolder.binding.thumbnail);
      }
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // attachToRoot is false because RecyclerView attaches the row view itself.
    ItemPrescriptionCheckoutBindingBase binding = (ItemPrescriptionCheckoutBindingBase) DataBindingUtil.inflate(inflater, R.layout.item_product_prescription_checkout_product, parent, false);
    return new ProductCartViewHolder(binding);
  }

  /**
   * This is an inner class, so each holder keeps a reference to the adapter that created it.
   */
  public final class ProductCartViewHolder extends RecyclerView.ViewHolder {
    public ProductCartItem item;

    public final ItemPrescriptionCheckoutBindingBase binding;
    /** The adapter this row belongs to (its items hold the row's cart line). */
    public final ProductCartAdapter adapter = ProductCartAdapter.this;

    public ProductCartViewHolder(ItemPrescriptionCheckoutBindingBase binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
