package adapters;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.stripe.android.R;

import compat.ColorResolver;

import app.databinding.AppointmentItemBinding;

import java.util.Objects;

import measurement.MeasurementSummary;

import pagination.PagedDataAdapter;

import app.theming.ThemeColors;

/**
 * Paged list of measurement summaries, bound to item_measurement rows, with an icon tint that
 * depends on the sender.
 */
public final class MessageAdapter extends PagedDataAdapter<MeasurementSummary, MessageAdapter.MessageViewHolder> {

    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public final boolean a(Object oldItem, Object newItem) {
            final MeasurementSummary units = (MeasurementSummary) oldItem;
            final MeasurementSummary items = (MeasurementSummary) newItem;
            return Objects.equals(units.measurement.code, items.measurement.code);
        }

        @Override
        public final boolean b(Object oldItem, Object newItem) {
            final MeasurementSummary units = (MeasurementSummary) oldItem;
            final MeasurementSummary items = (MeasurementSummary) newItem;
            Long unitTypes = units.measurement.parentId;
            return (unitTypes != null && unitTypes.equals(items.measurement.parentId))
                    || Objects.equals(units.measurement.unit, items.measurement.unit);
        }
    };

    public MessageAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public final MessageViewHolder onCreateViewHolder(
            final ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AppointmentItemBinding binding = (AppointmentItemBinding) ViewDataBinding.s(
                inflater, co.torravel.ikarian.R.layout.item_measurement, parent, false, null);
        return new MessageViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(final MessageViewHolder holder, final int position) {
        final MeasurementSummary item = getItem(position);
        // Paged items can be null placeholders; such rows are left unbound.
        if (item != null) {
            holder.item = item;
            holder.binding.setItem(holder);
            // Pending bindings are run at once so the row is correct before it is drawn.
            holder.binding.l();
            // Professional senders get the theme's primary colour and others get gray_70. For
            // example, sender code 0 gives colorPrimary.
            final int color = (holder.isProfessional() ? ThemeColors.resolveColor(holder.itemView, R.attr.colorPrimary)
                    : ColorResolver.getColor(holder.itemView.getContext(), co.torravel.ikarian.R.color.gray_70));
            androidx.core.widget.e_2.a(holder.binding.iconImage, ColorStateList.valueOf(color));
        }
    }

    public static final class MessageViewHolder extends RecyclerView.ViewHolder {

        public final AppointmentItemBinding binding;
        public MeasurementSummary item;

        public MessageViewHolder(AppointmentItemBinding binding1) {
            super(binding1.y);
            this.binding = binding1;
        }

        public final Boolean isProfessional() {
            // sender code 0 marks a professional sender
            final boolean equals =
                    this.item.measurement.getSenderCode() == 0;
            return equals;
        }
    }
}
