/*
 * Binds liquid container cards and keeps one of them selected. Each bind fills the name, a volume
 * label in the preferred unit and a type-sized, tinted icon, then records the card in cardViews
 * and gives it a click listener for its position. A click shows the clicked card's highlighter,
 * hides those of all other recorded cards and stores that position's item as selectedItem. When
 * the bound item equals selectedItem, the card is clicked in code so the same path highlights it.
 */
package waterintake.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.enumitems.LiquidContainerItem;
import app.ui.enumitems.UnitOfMeasurementItem;

import co.torravel.ikarian.R;
import co.torravel.nutrium.enums.LiquidContainerType;

import java.util.ArrayList;
import java.util.List;

public final class SelectableContainerAdapter extends LiquidContainerAdapter {

    /**
     * Starts as the constructor's item and is replaced by whichever card is clicked. Binding
     * compares each row's item with it using equals, so a null here matches no card.
     */
    public LiquidContainerItem selectedItem;
    /**
     * Holds every card bound so far; cards are never removed, and each recycled view is kept only
     * once.
     */
    public final ArrayList<CardView> cardViews;

    public SelectableContainerAdapter(Context c, List<LiquidContainerItem> items, LiquidContainerItem selectedItem) {
        super(c, items);
        this.selectedItem = selectedItem;
        this.cardViews = new ArrayList<>();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ContainerViewHolder holder = (ContainerViewHolder)viewHolder;
        holder.nameView.setText(this.items.get(position).getLabel());
        TextView unitView = holder.unitView;
        final LiquidContainerItem item = this.items.get(position);
        String symbol = UnitOfMeasurementItem.symbolFor(UnitOfMeasurementItem.preferredVolumeUnit((Context) item.context));
        Context itemContext = (Context) item.context;
        // Converts the container's volumeMl from the forVolume measurement's unit to the preferred
        // volume unit and rounds to the nearest whole number, e.g. 16.6 shows as " (17 " followed
        // by the symbol.
        unitView.setText(" (" + Math.round((float) UnitOfMeasurementItem.forVolume(itemContext).measurement.getUnit().getConverterTo(UnitOfMeasurementItem.preferredVolumeUnit(itemContext)).convert(item.containerType.volumeMl)) + " " + symbol + ")");
        final LiquidContainerItem itemWrapper = this.items.get(position);
        Resources resources = ((Context) itemWrapper.context).getResources();
        // Any ordinal other than 1, 2 or 3 leaves size at 0.
        int size = 0;
        // Ordinals 1, 2 and 3 are the glass, the medium bottle and the big bottle.
        switch(itemWrapper.containerType.ordinal()) {
            case 3:size = (int)resources.getDimension(R.dimen.liquid_container_type_big_bottle_dimen);
                    break;
            case 2:size = (int)resources.getDimension(R.dimen.liquid_container_type_medium_bottle_dimen);
                    break;
            case 1:size = (int)resources.getDimension(R.dimen.liquid_container_type_glass_dimen);
        }
        // The listener keeps the position it was bound at, so a click selects the item that card
        // currently shows.
        holder.cardView.setOnClickListener(new ContainerClickListener(position));
        if(!this.cardViews.contains(holder.cardView)) {
            this.cardViews.add(holder.cardView);
        }
        // Both bottle types share the large-bottle drawable; every other type gets the glass.
        holder.imageView.setImageResource(!itemWrapper.containerType.equals(LiquidContainerType.MEDIUM_BOTTLE) && !itemWrapper.containerType.equals(LiquidContainerType.LARGE_BOTTLE) ? R.drawable.ic_water_take_glass : R.drawable.ic_water_large_bottle);
        holder.imageView.setColorFilter(this.context.getResources().getColor(R.color.blue_50));
        holder.imageView.getLayoutParams().height = size;
        holder.imageView.getLayoutParams().width = size;
        // The listener must be set and the card recorded first, because callOnClick runs that
        // listener. It then finds this card in cardViews, shows its highlighter, hides the rest
        // and sets selectedItem again to the equal item at this position.
        if(itemWrapper.equals(this.selectedItem)) {
            holder.cardView.callOnClick();
        } else {
            holder.cardView.findViewById(R.id.card_summary_element_v_highlighter).setVisibility(View.INVISIBLE);
        }
    }

    public final class ContainerClickListener implements View.OnClickListener {
        public final int position;

        public ContainerClickListener(final int position) {
            this.position = position;
        }

        @Override
        public final void onClick(View v) {
            for(int i = 0; i < SelectableContainerAdapter.this.cardViews.size(); i++) {
                View highlighter = SelectableContainerAdapter.this.cardViews.get(i).findViewById(R.id.card_summary_element_v_highlighter);
                // Only the clicked card itself is highlighted.
                if(SelectableContainerAdapter.this.cardViews.get(i) == v) {
                    highlighter.setVisibility(View.VISIBLE);
                    SelectableContainerAdapter.this.selectedItem = SelectableContainerAdapter.this.items.get(this.position);
                } else {
                    highlighter.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

}
