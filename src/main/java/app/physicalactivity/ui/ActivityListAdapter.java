/*
 * Shows paged physical activities as single-text rows, each labelled with its localized name and
 * given a kind-0 ActivityClickListener. DIFF_CALLBACK lets the paging adapter match rows by
 * activity code and redraw a row only when its localized name changes. The fromSearch flag is
 * fixed at construction and is read through each view holder when a row is tapped.
 */
package app.physicalactivity.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.torravel.ikarian.R;
import co.torravel.nutrium.physicalactivity.PhysicalActivityItem;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import ui.ViewInflater;

public final class ActivityListAdapter extends PagingDataAdapter<PhysicalActivityItem, RecyclerView.ViewHolder> {

    /**
     * Example: two items with the same code but different localized names count as the same row
     * with changed contents, so that row is rebound in place rather than removed and re-added.
     */
    public static final DiffUtil.ItemCallback<PhysicalActivityItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<PhysicalActivityItem>() {
        @Override
        public final boolean areContentsTheSame(PhysicalActivityItem obj, PhysicalActivityItem obj2) {
            return ((PhysicalActivityItem) obj).getLocalizedName().equals(((PhysicalActivityItem) obj2).getLocalizedName());
        }

        @Override
        public final boolean areItemsTheSame(PhysicalActivityItem obj, PhysicalActivityItem obj2) {
            return ((PhysicalActivityItem) obj).item.code.equals(((PhysicalActivityItem) obj2).item.code);
        }
    };
    public final boolean fromSearch;

    public final class ActivityViewHolder extends RecyclerView.ViewHolder {
        public final View baseView;
        public final TextView descriptionView;
        // Enclosing adapter, read by the click listener
        public final ActivityListAdapter adapter = ActivityListAdapter.this;

        public ActivityViewHolder(View view) {
            super(view);
            this.descriptionView = (TextView) view.findViewById(R.id.field_physical_activity_tv_description);
            this.baseView = view.findViewById(R.id.field_physical_activity_rl_base);
        }
    }

    public ActivityListAdapter(boolean fromSearch) {
        super(DIFF_CALLBACK);
        this.fromSearch = fromSearch;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
        PhysicalActivityItem activityItem = (PhysicalActivityItem) getItem(i);
        // getItem returns null for a position whose data is not loaded yet, and such a row gets
        // neither text nor a click listener.
        if (activityItem != null) {
            activityViewHolder.descriptionView.setText(activityItem.getLocalizedName());
            // A new listener is made on every bind, so a recycled holder's baseView always refers
            // to the item it now shows.
            activityViewHolder.baseView.setOnClickListener(new ActivityClickListener(activityViewHolder, activityItem, 0));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The viewType is not used: every row gets the same layout and holder.
        return new ActivityViewHolder(ViewInflater.inflate(viewGroup, R.layout.field_physical_activity, viewGroup, false));
    }
}
