/*
 * Pages measurement summaries into a RecyclerView, diffing them by measurement id so that a change
 * in a row's content redraws it in place. Each bound row gets its view holder as the binding item
 * and then an icon tint chosen by who sent the measurement: the theme's primary color for a
 * professional, a fixed gray otherwise.
 */
package adapters;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.stripe.android.R;


import app.databinding.AppointmentItemBinding;

import java.util.Objects;

import measurement.MeasurementSummary;


import app.theming.ThemeColors;

public final class MessageAdapter extends PagingDataAdapter<MeasurementSummary, MessageAdapter.MessageViewHolder> {

    /**
     * Rows match on measurement id; contents count as changed when remoteId or value differs, for
     * example when a stored measurement receives its remoteId, which redraws the row without
     * moving it.
     */
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            final MeasurementSummary units = (MeasurementSummary) oldItem;
            final MeasurementSummary items = (MeasurementSummary) newItem;
            return Objects.equals(units.measurement.id, items.measurement.id);
        }

        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            final MeasurementSummary units = (MeasurementSummary) oldItem;
            final MeasurementSummary items = (MeasurementSummary) newItem;
            Long unitTypes = units.measurement.remoteId;
            return Objects.equals(unitTypes, items.measurement.remoteId)
                    && Objects.equals(units.measurement.value, items.measurement.value);
        }
    };

    public MessageAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public final MessageViewHolder onCreateViewHolder(
            final ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AppointmentItemBinding binding = (AppointmentItemBinding) DataBindingUtil.inflate(
                inflater, co.torravel.ikarian.R.layout.item_measurement, parent, false);
        return new MessageViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(final MessageViewHolder holder, final int position) {
        final MeasurementSummary item = getItem(position);
        // PagingDataAdapter returns null for placeholders that are not loaded yet; such rows are
        // left unbound until their item arrives.
        if (item != null) {
            holder.item = item;
            holder.binding.setItem(holder);
            holder.binding.executePendingBindings();
            // The tint is set on every bind, not only for professional rows, so a recycled holder
            // never keeps the color of the row it showed before.
            final int color = (holder.isProfessional() ? ThemeColors.resolveColor(holder.itemView, R.attr.colorPrimary)
                    : ContextCompat.getColor(holder.itemView.getContext(), co.torravel.ikarian.R.color.gray_70));
            ImageViewCompat.setImageTintList(holder.binding.iconImage, ColorStateList.valueOf(color));
        }
    }

    public static final class MessageViewHolder extends RecyclerView.ViewHolder {

        public final AppointmentItemBinding binding;
        public MeasurementSummary item;

        public MessageViewHolder(AppointmentItemBinding binding1) {
            super(binding1.getRoot());
            this.binding = binding1;
        }

        /**
         * Reads the current item, so it holds only after onBindViewHolder has set item.
         */
        public final Boolean isProfessional() {
            // sender code 0 marks a professional sender
            final boolean equals =
                    this.item.measurement.getSenderTypeId() == 0;
            return equals;
        }
    }
}
