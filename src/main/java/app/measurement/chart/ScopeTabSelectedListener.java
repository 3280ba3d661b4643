/*
 * Translates a tab selection into a new temporal scope for the type details view model. The tab
 * position is looked up in MeasurementTypeDetailsFragment.scopeByIndex, and positions without a
 * scope are ignored. Reselecting or leaving a tab does nothing.
 */
package app.measurement.chart;

import co.torravel.nutrium.enums.TemporalScope;
import co.torravel.nutrium.measurement.view.MeasurementTypeDetailsFragment;
import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypeDetailsViewModel;

import com.google.android.material.tabs.TabLayout;

public final class ScopeTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final MeasurementTypeDetailsFragment fragment;

    public ScopeTabSelectedListener(MeasurementTypeDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        TemporalScope scope = (TemporalScope) MeasurementTypeDetailsFragment.scopeByIndex.get(tab.getPosition());
        if (scope != null) {
            MeasurementTypeDetailsViewModel viewModel = this.fragment.viewModel;
            viewModel.scope.postValue(scope);
            // The selected measurement is cleared along with the scope change. Both go through
            // postValue, so they arrive later on the main thread.
            viewModel.measurement.postValue(null);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
