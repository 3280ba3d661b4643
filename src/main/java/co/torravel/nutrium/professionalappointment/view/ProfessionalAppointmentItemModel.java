/*
 * Footer under the paged list that follows the paging load state. While the next page is loading
 * it shows the progress indicator and hides the action button; in any other state it shows the
 * button instead. LoadStateAdapter, by default, shows a footer item only for Loading and Error, so
 * in practice the button shows on Error. Each holder exposes the listener under two names for the
 * footer layout.
 */
package co.torravel.nutrium.professionalappointment.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProfessionalAppointmentProgressBinding;

public final class ProfessionalAppointmentItemModel extends LoadStateAdapter<RecyclerView.ViewHolder> {

  public final ProfessionalAppointmentsFooterListener listener;

  public ProfessionalAppointmentItemModel(ProfessionalAppointmentsFooterListener listener) {
    this.listener = listener;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, LoadState data) {
    // The cast holds because onCreateViewHolder only returns ItemModel.
    ItemModel item = ((ItemModel) holder);
     // True only for LoadState.Loading. Error and NotLoading both take the button branch.
     boolean isFooter = data instanceof LoadState.Loading;
     item.binding.progressIndicator.setVisibility(isFooter ? View.VISIBLE : View.GONE);
     item.binding.actionButton.setVisibility(isFooter ? View.GONE : View.VISIBLE);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, LoadState data) {
    ProfessionalAppointmentProgressBinding binding = ProfessionalAppointmentProgressBinding.inflate(
      LayoutInflater.from(parent.getContext()),
      parent,
      false
    );

    // Every holder gets the same listener that was passed to this adapter.
    return new ItemModel(binding, listener);
  }

  public static final class ItemModel
      extends RecyclerView.ViewHolder {

    public final ProfessionalAppointmentProgressBinding binding;
    public final ProfessionalAppointmentsFooterListener listener;
    /** The listener under the name the footer binding reads it. */
    public final ProfessionalAppointmentsFooterListener callback;

    public ItemModel(
        ProfessionalAppointmentProgressBinding binding,
        ProfessionalAppointmentsFooterListener listener
    ) {
      super(binding.getRoot());
      this.binding = binding;
      this.listener = listener;
      this.callback = listener;
      // The binding's viewModel is the holder itself, so the layout reads listener or callback
      // from it.
      binding.setViewModel(this);
    }
  }

  /**
   * Marker type with no methods. Any implementation is accepted.
   */
  public interface ProfessionalAppointmentsFooterListener {
  }

  /** The footer listener under the name the dispatching callbacks implement. */
  public interface Listener extends ProfessionalAppointmentsFooterListener {
  }
}
