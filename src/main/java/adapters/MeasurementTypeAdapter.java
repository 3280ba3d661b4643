/*
 * Shows measurement entries in a RecyclerView, kept in a SortedList whose callback orders them by
 * measurement type and passes each insert, removal, move and change on to this adapter. Callers
 * change rows by editing the public differ list rather than calling notify methods themselves.
 * Each row is inflated with data binding and gets its view holder as its item view model, so the
 * layout reads the current entry, the shared click listener and the unit text from the holder.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import co.torravel.ikarian.R;
import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.enums.UnitOfMeasurement;

import app.databinding.MeasurementTypeItemBinding;

import measurement.MeasurementEntry;

import java.util.Objects;

public final class MeasurementTypeAdapter extends RecyclerView.Adapter<MeasurementTypeAdapter.MeasurementTypeViewHolder> {
    /**
     * Backing store for the rows; its size and order define getItemCount and positions, so entries
     * must be added or removed through it for the adapter to be notified.
     */
    public final SortedList<MeasurementEntry> differ;
    public final MeasurementTypeClickHandler.Listener listener;


    public MeasurementTypeAdapter(
            final MeasurementTypeClickHandler.Listener listener) {
        // The callback needs the adapter itself, which is why the list is created here rather than
        // at the field.
        this.differ = new SortedList<>(MeasurementEntry.class, new MeasurementDiffCallback(this));
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return differ.size();
    }

    @Override
    public final MeasurementTypeViewHolder onCreateViewHolder(
            final ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        MeasurementTypeItemBinding binding = (MeasurementTypeItemBinding) DataBindingUtil.inflate(
                inflater, R.layout.item_measurement_type_with_last_measurement, parent, false);
        return new MeasurementTypeViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(final MeasurementTypeViewHolder holder, final int position) {
        // The holder is pointed at the entry for this position and executePendingBindings applies
        // it at once, so a recycled row does not show the previous entry for a frame.
        holder.entry = differ.get(position);
        holder.binding.setItemViewModel(holder);
        holder.binding.executePendingBindings();
    }

    public final class MeasurementTypeViewHolder extends RecyclerView.ViewHolder {

        public final MeasurementTypeItemBinding binding;
        public MeasurementEntry entry;
        public final MeasurementTypeClickHandler.Listener clickListener = listener;

        public MeasurementTypeViewHolder(MeasurementTypeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final String getUnitText() {
            UnitOfMeasurement unitOfMeasurement = this.entry.unit;
            // An entry without a unit shows an empty label instead of failing on a null.
            return Objects.isNull(unitOfMeasurement) ? "" : unitOfMeasurement.getLabel();
        }
    }

    public static final class MeasurementDiffCallback extends SortedListAdapterCallback<MeasurementEntry> {

        public MeasurementDiffCallback(final RecyclerView.Adapter adapter) {
            super(adapter);
        }

        @Override
        public final int compare(final MeasurementEntry o1, final MeasurementEntry o2) {
            return MeasurementType.unitTypes.compare(o1.measurementType, o2.measurementType);
        }

        @Override
        public final boolean areContentsTheSame(final MeasurementEntry oldItem, final MeasurementEntry newItem) {
            // A row is redrawn when rawValue or ratio differs; other fields of the entry are not
            // compared.
            final boolean equals = Objects.equals(oldItem.rawValue, newItem.rawValue);
            return equals && oldItem.ratio == newItem.ratio;
        }

        @Override
        public final boolean areItemsTheSame(final MeasurementEntry item1, final MeasurementEntry item2) {
            // Two entries count as the same row only when they have the same measurementType;
            // SortedList uses this together with compare to decide whether an added entry updates
            // an existing row.
            return item1.measurementType == item2.measurementType;
        }
    }
}
