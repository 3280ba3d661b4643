/*
 * On each pull-to-refresh on the activities screen, reloads its activities view model and then
 * refreshes its fitness view model, in that order.
 */
package app.physicalactivity.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.torravel.nutrium.physicalactivity.view.PhysicalActivitiesActivity;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final PhysicalActivitiesActivity activity;

    @Override
    public final void onRefresh() {
        PhysicalActivitiesActivity physicalActivitiesActivity = this.activity;
        physicalActivitiesActivity.activitiesViewModel.reload();
        physicalActivitiesActivity.fitnessViewModel.refresh();
    }

    public SwipeRefreshListener(PhysicalActivitiesActivity physicalActivitiesActivity) {
        this.activity = physicalActivitiesActivity;
    }
}
