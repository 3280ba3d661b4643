/*
 * Supplies the footer row shown beneath the paged orders list for its load state.
 * onCreateViewHolder inflates the footer layout into a holder that carries the listener, and
 * onBindViewHolder shows the progress indicator while loading and the action button otherwise.
 */
package app.orders.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractOrdersFooterBinding;

import co.torravel.ikarian.R;

import androidx.paging.LoadStateAdapter;
import androidx.paging.LoadState;

public final class OrderFooterAdapter extends LoadStateAdapter<RecyclerView.ViewHolder> {

  public final FooterListener listener;

  public OrderFooterAdapter(FooterListener listener) {
    this.listener = listener;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, LoadState item) {
    final FooterViewHolder footerHolder = (FooterViewHolder) holder;

    // LoadStateAdapter shows this row only for the Loading and Error states by default, so the
    // action button appears when a page load has failed.
    final boolean isFooter = item instanceof LoadState.Loading;
    footerHolder.binding.progressIndicator.setVisibility(isFooter ? View.VISIBLE : View.GONE);
    footerHolder.binding.actionButton.setVisibility(isFooter ? View.GONE : View.VISIBLE);
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, LoadState item) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    final AbstractOrdersFooterBinding binding = DataBindingUtil.inflate(inflater,
        R.layout.item_product_prescription_orders_footer, parent, false);
    return new FooterViewHolder(binding, listener);
  }

  public static final class FooterViewHolder extends RecyclerView.ViewHolder {
    public final AbstractOrdersFooterBinding binding;
    public final FooterListener listener;

    public FooterViewHolder(AbstractOrdersFooterBinding binding, FooterListener listener) {
      super(binding.getRoot());
      this.binding = binding;
      this.listener = listener;
      // The holder binds itself as the layout's view model, which lets the layout reach the
      // listener.
      binding.setViewModel(this);
    }
  }

  public interface FooterListener {
  }
}
