/*
 * Orders liquid container types for a SortedList by ascending volume in millilitres and forwards
 * each list change to the adapter given to it, so the adapter's rows follow the list.
 */
package co.torravel.nutrium.waterintakelog.view;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import co.torravel.nutrium.enums.LiquidContainerType;

public final class ContainerSortedCallback extends SortedListAdapterCallback<LiquidContainerType> {
    public ContainerSortedCallback(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public final int compare(LiquidContainerType container1, LiquidContainerType container2) {
        return Float.compare(container1.volumeMl, container2.volumeMl);
    }

    @Override
    public final boolean areItemsTheSame(LiquidContainerType item1, LiquidContainerType item2) {
        return item1 == item2;
    }

    @Override
    public final boolean areContentsTheSame(LiquidContainerType oldItem, LiquidContainerType newItem) {
        // Returning false makes every re-add of an item already present count as a content change,
        // so its row is rebound.
        return false;
    }
}
