/*
 * Pages measurement categories into a RecyclerView in which each category row holds its own nested
 * list of measurement types. Each CategoryViewHolder owns a MeasurementTypeAdapter built with the
 * same listener, so a click on any nested type row reaches the listener given to this adapter.
 * Binding a category stores it on the holder, hands the holder to the data binding as its item,
 * and replaces the nested list with the category's entries. CategoryDiffCallback matches rows by
 * category and compares their content entry by entry on type, ratio, raw value and unit.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.torravel.ikarian.R;

import app.databinding.ItemListBinding;

import measurement.MeasurementCategory;
import measurement.MeasurementEntry;

/**
 * Paged list of measurement categories: each row shows the category title and, nested, one row per
 * measurement type of the category with its last value. A click on a type row goes to the listener.
 */
public final class MeasurementTypeClickHandler extends PagingDataAdapter<MeasurementCategory, MeasurementTypeClickHandler.CategoryViewHolder> {

    /**
     * Told which measurement type row was clicked.
     */
    public interface Listener {
        void onMeasurementTypeClick(MeasurementEntry entry);
    }

    public final Listener clickListener;

    public MeasurementTypeClickHandler(Listener clickListener) {
        super(new CategoryDiffCallback());
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public final CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row itself; the parent only
        // supplies layout parameters.
        ItemListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_measurement_category_with_last_measurements, parent, false);
        return new CategoryViewHolder(binding, clickListener);
    }

    @Override
    public final void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        // getItem gives null for a placeholder not loaded yet, and such a row keeps whatever it
        // showed before.
        MeasurementCategory category = getItem(position);
        if (category != null) {
            holder.bind(category);
        }
    }

    /**
     * One category row; its nested list keeps the types sorted by MeasurementTypeAdapter's order.
     */
    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final ItemListBinding binding;
        public final MeasurementTypeAdapter typeAdapter;
        public MeasurementCategory item;

        public CategoryViewHolder(ItemListBinding binding, Listener clickListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.typeAdapter = new MeasurementTypeAdapter(clickListener);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
            // Nested scrolling is off so the inner list does not take scroll gestures from the
            // outer one.
            binding.recyclerView.setNestedScrollingEnabled(false);
            binding.recyclerView.setAdapter(typeAdapter);
        }

        public final void bind(MeasurementCategory category) {
            this.item = category;
            // The holder itself is the binding's item, so item must be set before the layout reads
            // it.
            binding.setItem(this);
            typeAdapter.differ.replaceAll(category.entries);
            // Applies the binding now rather than on the next frame, so the row is filled in
            // before it is laid out.
            binding.executePendingBindings();
        }
    }

    static final class CategoryDiffCallback extends DiffUtil.ItemCallback<MeasurementCategory> {
        @Override
        public boolean areItemsTheSame(@NonNull MeasurementCategory oldItem, @NonNull MeasurementCategory newItem) {
            return oldItem.category == newItem.category;
        }

        @Override
        public boolean areContentsTheSame(@NonNull MeasurementCategory oldItem, @NonNull MeasurementCategory newItem) {
            if (oldItem.entries.size() != newItem.entries.size()) {
                return false;
            }
            // Entries are compared in order, so the same types in another order count as changed:
            // [weight, height] against [height, weight] makes the row rebind.
            for (int i = 0; i < oldItem.entries.size(); i++) {
                MeasurementEntry a = oldItem.entries.get(i);
                MeasurementEntry b = newItem.entries.get(i);
                if (a.measurementType != b.measurementType || a.ratio != b.ratio
                        || !java.util.Objects.equals(a.rawValue, b.rawValue) || a.unit != b.unit) {
                    return false;
                }
            }
            return true;
        }
    }
}
