/*
 * Runs with the paged result list's combined load states. It copies the result adapter's item
 * count into the search header adapter and toggles the empty-results view. The header adapter is
 * redrawn only when the count changed, and the empty view is visible exactly when the count is 0.
 */
package app.physicalactivity.ui;

import android.view.View;

import co.torravel.ikarian.R;
import co.torravel.nutrium.physicalactivity.view.PhysicalActivitiesSearchActivity;

import androidx.paging.CombinedLoadStates;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class EmptyStateUpdater implements Function1 {

    public final PhysicalActivitiesSearchActivity activity;

    @Override
    public final Object invoke(Object obj) {
        PhysicalActivitiesSearchActivity physicalActivitiesSearchActivity = this.activity;
        // The load states themselves are not inspected; each call just rereads the item count.
        CombinedLoadStates ordersListState = (CombinedLoadStates) obj;
        ActivitySearchAdapter activitySearchAdapter = physicalActivitiesSearchActivity.queryAdapter;
        int itemCount = physicalActivitiesSearchActivity.activitiesAdapter.getItemCount();
        if (itemCount != activitySearchAdapter.resultCount) {
            activitySearchAdapter.resultCount = itemCount;
            // Example: the count goes from 0 to 12, so resultCount becomes 12 and the header rows
            // appear; a later call with 12 again skips the full redraw.
            activitySearchAdapter.notifyDataSetChanged();
        }
        physicalActivitiesSearchActivity.findViewById(R.id.activity_physical_activities_search_atv_empty_results).setVisibility(physicalActivitiesSearchActivity.activitiesAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }

    public EmptyStateUpdater(PhysicalActivitiesSearchActivity physicalActivitiesSearchActivity) {
        this.activity = physicalActivitiesSearchActivity;
    }
}
