/*
 * Shows each known liquid container type as a RecyclerView row, smallest volume first. The
 * constructor fills a SortedList whose callback notifies this adapter of every change.
 * onBindViewHolder passes the row's type, its holder and the listener into the data-binding
 * layout, then picks, tints and sizes the icon by hand.
 */
package co.torravel.nutrium.waterintakelog.view;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import app.databinding.LiquidContainerTypeBinding;
import app.filters.KnownContainerPredicate;

import co.torravel.ikarian.R;
import co.torravel.nutrium.enums.LiquidContainerType;
import co.torravel.nutrium.enums.UnitOfMeasurement;

import java.util.stream.Collectors;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.List;

public final class WaterIntakeLogAdapter extends RecyclerView.Adapter<WaterIntakeLogAdapter.LiquidContainerViewHolder> {

    public interface WaterIntakeListener {
    }
    public final WaterIntakeListener listener;
    /**
     * Defaults to millilitres; nothing in this class changes it afterwards.
     */
    public UnitOfMeasurement unitOfMeasurement;
    public final SortedList<LiquidContainerType> containers;
    public WaterIntakeLogAdapter(WaterIntakeListener listener) {
        this.listener = listener;
        this.unitOfMeasurement = UnitOfMeasurement.MILLILITER;
        // The callback holds this adapter, so each insert or removal in the list reaches it as the
        // matching notifyItem call.
        containers = new SortedList<>(LiquidContainerType.class, new ContainerSortedCallback(this));

        // Only types accepted by KnownContainerPredicate become rows; the rest of the enum is
        // dropped here.
        List<LiquidContainerType> containerTypes = Arrays.stream(LiquidContainerType.values()).filter(type -> KnownContainerPredicate.INSTANCE.test(type)).collect(Collectors.toList());
        // Copies the filtered list into an array of LiquidContainerType of the same length, the
        // form handed to addAll below.
        LiquidContainerType[] containerArray = containerTypes.toArray((LiquidContainerType[]) Array.newInstance(LiquidContainerType.class, containerTypes.size()));
        containers.clear();
        if (containerArray.length != 0) {
            // addAll places the batch by the callback's comparator, so the enum's declaration
            // order has no effect on row order.
            containers.addAll(containerArray);
        }
    }

    @Override
    public final LiquidContainerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        LiquidContainerTypeBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_liquid_container, parent, false);
        return new LiquidContainerViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(LiquidContainerViewHolder viewHolder, int position) {
        // The type is stored on the holder first because the holder itself is given to the layout
        // as a binding variable.
        viewHolder.containerType = containers.get(position);
        viewHolder.binding.setHolder(viewHolder);
        viewHolder.binding.setContainerType(viewHolder.containerType);
        viewHolder.binding.setEventHandler(listener);
        // Applies the bound values now rather than on the next frame, before the icon is adjusted
        // by hand below.
        viewHolder.binding.executePendingBindings();

        Resources resources = viewHolder.itemView.getResources();
        // A type outside the three cases keeps size 0, which gives the icon zero width and height.
        int size = 0;
        switch (viewHolder.containerType) {
            case GLASS:
                size = resources.getDimensionPixelSize(R.dimen.liquid_container_type_glass_dimen);
                break;
            case MEDIUM_BOTTLE:
                size = resources.getDimensionPixelSize(R.dimen.liquid_container_type_medium_bottle_dimen);
                break;
            case LARGE_BOTTLE:
                size = resources.getDimensionPixelSize(R.dimen.liquid_container_type_big_bottle_dimen);
                break;
        }

        // Both bottle types share the bottle drawable; every other type, GLASS included, gets the
        // glass drawable.
        if (viewHolder.containerType.equals(LiquidContainerType.MEDIUM_BOTTLE) || viewHolder.containerType.equals(LiquidContainerType.LARGE_BOTTLE)) {
            viewHolder.binding.iconImage.setImageResource(R.drawable.ic_water_large_bottle);
        } else {
            viewHolder.binding.iconImage.setImageResource(R.drawable.ic_water_take_glass);
        }

        viewHolder.binding.iconImage.setColorFilter(viewHolder.itemView.getResources().getColor(R.color.blue_50));
        // Writing both layout params makes the icon a square of the dimension chosen above, for
        // example the glass dimen for GLASS.
        viewHolder.binding.iconImage.getLayoutParams().height = size;
        viewHolder.binding.iconImage.getLayoutParams().width = size;
    }

    @Override
    public final int getItemCount() {
        return containers.size();
    }

    public final class LiquidContainerViewHolder extends RecyclerView.ViewHolder {

        public final LiquidContainerTypeBinding binding;
        /**
         * Reassigned on every bind because holders are recycled across positions.
         */
        public LiquidContainerType containerType;
        /** The adapter this holder belongs to (its unitOfMeasurement labels the volume). */
        public final WaterIntakeLogAdapter adapter = WaterIntakeLogAdapter.this;
        /** The same adapter, under the name the row binding reads it. */
        public final WaterIntakeLogAdapter this$0 = WaterIntakeLogAdapter.this;

        public LiquidContainerViewHolder(LiquidContainerTypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
