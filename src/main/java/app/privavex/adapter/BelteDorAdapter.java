/*
 * Shows a list of BelteDorWrapper items in a RecyclerView, one row per item with a title and an
 * icon tinted by the status of the component built from that item. Binding fades each row in and
 * attaches click and long-click listeners that reach back through the holder to this adapter's
 * listener. The items and listener fields are public and read directly by those listener classes,
 * so both must be set before rows are bound or clicked.
 */
package app.privavex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.torravel.nutrium.mealcomponentwrapper.BelteDorWrapper;
import co.torravel.ikarian.R;
import co.torravel.nutrium.fooddiarymeal.view.UpdatePrivaVexMealActivity;

import com.balysv.materialripple.MaterialRippleLayout;
import com.mikepenz.iconics.view.IconicsImageView;

import java.util.List;

/**
 * Lists the components of a meal, with an icon tinted by each component's status.
 */
public final class BelteDorAdapter extends RecyclerView.Adapter<BelteDorAdapter.BelteDorViewHolder> {

    public List<BelteDorWrapper> items;
    public UpdatePrivaVexMealActivity.BelteDorListener listener;

    public BelteDorAdapter ( List<BelteDorWrapper> items, UpdatePrivaVexMealActivity.BelteDorListener listener ) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public BelteDorViewHolder onCreateViewHolder ( ViewGroup parent, int viewType ) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meal_component_wrapper, parent, false);
        return new BelteDorViewHolder(v);
    }

    @Override
    public void onBindViewHolder ( final BelteDorViewHolder holder, int position ) {
        // The holder's current adapter position is used in place of the position argument to pick
        // the item.
        final BelteDorWrapper item = items.get(holder.getAdapterPosition());
        final Context context = holder.itemView.getContext();
        Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);

        final int iconColor;
        // Status ordinal 1 gives red, 2 gives the secondary colour, and any other ordinal gives
        // gray; for example ordinal 0 falls to gray.
        switch (item.createView(context).buildComponent(context).status.ordinal()) {
            case 1:
                iconColor = R.color.red_60;
                break;
            case 2:
                iconColor = R.color.secondary;
                break;
            default:
                iconColor = R.color.gray_90;
                break;
        }

        // createView is called again here, separately from the call used for the status above.
        holder.titleView.setText(item.createView(context).getTitle());
        // colorRes takes a colour resource id, matching the R.color values chosen above.
        holder.iconView.getIcon().colorRes(iconColor);

        holder.itemView.startAnimation(animation);
        // New listeners are made on every bind so that each captures the item now shown in this
        // row.
        holder.itemView.setOnClickListener(new BelteDorClickListener(holder, item));
        holder.itemView.setOnLongClickListener(new BelteDorLongClickListener(holder, item));
    }

    @Override
    public int getItemCount () {
        return items.size();
    }

    /**
     * Inner class, so every holder keeps a reference to the adapter that created it.
     */
    public final class BelteDorViewHolder extends RecyclerView.ViewHolder {

        // The adapter this holder belongs to, used by the item listeners
        public final BelteDorAdapter adapter = BelteDorAdapter.this;

        public TextView titleView;
        public IconicsImageView iconView;

        public BelteDorViewHolder ( View itemView ) {
            super(itemView);
            MaterialRippleLayout itemContainer = (MaterialRippleLayout) itemView.findViewById(R.id.item_meal_component_wrapper_mrl_container);
            titleView = (TextView) itemView.findViewById(R.id.item_meal_component_wrapper_tv_choice);
            iconView = (IconicsImageView) itemView.findViewById(R.id.item_meal_component_wrapper_iiv_swap);
        }
    }

}
