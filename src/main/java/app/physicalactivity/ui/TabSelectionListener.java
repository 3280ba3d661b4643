package app.physicalactivity.ui;

import co.torravel.nutrium.physicalactivity.view.PhysicalActivitiesActivity;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab listener where only the selection callback acts. The other two callbacks are deliberately
 * empty.
 */
public final class TabSelectionListener implements TabLayout.d_2 {

    public final PhysicalActivitiesActivity activity;

    @Override
    public final void a(TabLayout.g_2 tab) {
    }

    @Override
    public final void c(TabLayout.g_2 tab) {
    }

    @Override
    public final void b(TabLayout.g_2 tab) {
        PhysicalActivitiesActivity physicalActivitiesActivity = this.activity;
        // Maps the tab's position through the pager adapter to its item, so tab order must match
        // the adapter's order.
        physicalActivitiesActivity.fitnessViewModel.select(physicalActivitiesActivity.pagerAdapter.getItemAt(tab.e));
    }

    public TabSelectionListener(PhysicalActivitiesActivity physicalActivitiesActivity) {
        this.activity = physicalActivitiesActivity;
    }
}
