/*
 * Supplies up to two fixed rows above the search results: a quick-access row that nests its own
 * list and a header row titled for all activities. resultCount is set from outside, and while it
 * is 0 neither row appears. hasQuickAccess starts true and decides whether the quick-access row
 * comes first or is left out, leaving just the header. View type 0 is the quick-access row and 1
 * the header, and creation and binding both rely on that numbering.
 */
package app.physicalactivity.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.torravel.ikarian.R;

import ui.ViewInflater;

public final class ActivitySearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final boolean fromSearch;
    /**
     * For the row count only zero versus non-zero matters; EmptyStateUpdater keeps this equal to
     * the result list's size.
     */
    public int resultCount;
    public boolean hasQuickAccess = true;

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final Context context;
        public final TextView titleView;

        public HeaderViewHolder(View view) {
            super(view);
            this.context = view.getContext();
            this.titleView = (TextView) view.findViewById(R.id.field_physical_activity_tv_description);
        }
    }

    public final class QuickSearchViewHolder extends RecyclerView.ViewHolder {
        public final Context context;
        public final RecyclerView recyclerView;
        // Enclosing adapter, read when binding
        public final ActivitySearchAdapter adapter = ActivitySearchAdapter.this;

        public QuickSearchViewHolder(View view) {
            super(view);
            this.context = view.getContext();
            this.recyclerView = (RecyclerView) view.findViewById(R.id.field_quick_search_physical_activities_rv);
            this.recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        }
    }

    public ActivitySearchAdapter(boolean fromSearch) {
        this.fromSearch = fromSearch;
        this.resultCount = 0;
    }

    @Override
    public final int getItemCount() {
        // Example: resultCount 5 with hasQuickAccess gives 2 rows, quick access then header;
        // resultCount 0 gives no rows at all.
        if (this.resultCount == 0) {
            return 0;
        }
        return this.hasQuickAccess ? 2 : 1;
    }

    @Override
    public final int getItemViewType(int i) {
        // With quick access off, every position, including 0, is the header.
        return (this.hasQuickAccess && i == 0) ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (getItemViewType(i) == 0) {
            QuickSearchViewHolder quickSearchViewHolder = (QuickSearchViewHolder) holder;
            quickSearchViewHolder.recyclerView.setVisibility(View.VISIBLE);
            // Each bind builds a new QuickAccessAdapter, whose constructor reads the current
            // week's goal and logs again, so rebinding this row rebuilds the quick-access list.
            quickSearchViewHolder.recyclerView.setAdapter(new QuickAccessAdapter(quickSearchViewHolder.context, quickSearchViewHolder.adapter.fromSearch));
            return;
        }
        if (getItemViewType(i) == 1) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.titleView.setText(headerViewHolder.context.getString(R.string.activity_physical_search_header_all_activities));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewInflate;
        // Any view type other than 0 gets the header layout.
        if (i != 0) {
            viewInflate = ViewInflater.inflate(viewGroup, R.layout.field_header_physical_activity, viewGroup, false);
            return new HeaderViewHolder(viewInflate);
        }
        viewInflate = ViewInflater.inflate(viewGroup, R.layout.field_quick_search_physical_activities, viewGroup, false);
        return new QuickSearchViewHolder(viewInflate);
    }
}
