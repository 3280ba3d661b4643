/*
 * Keeps the fitness view model's data type in step with the activities screen's tabs. On
 * selection, the pager adapter maps the tab's position to a data type, which is passed to
 * setDataType.
 */
package app.physicalactivity.ui;

import co.torravel.nutrium.physicalactivity.view.PhysicalActivitiesActivity;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {

    public final PhysicalActivitiesActivity activity;

    /**
     * Reselecting or leaving a tab does nothing, so tapping the current tab again does not set the
     * type again.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        PhysicalActivitiesActivity physicalActivitiesActivity = this.activity;
        physicalActivitiesActivity.fitnessViewModel.setDataType(physicalActivitiesActivity.pagerAdapter.getFitnessDataType(tab.getPosition()));
    }

    public TabSelectionListener(PhysicalActivitiesActivity physicalActivitiesActivity) {
        this.activity = physicalActivitiesActivity;
    }
}
