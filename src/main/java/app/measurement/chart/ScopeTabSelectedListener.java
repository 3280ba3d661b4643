package app.measurement.chart;

import co.torravel.nutrium.enums.TemporalScope;
import co.torravel.nutrium.measurement.view.MeasurementTypeDetailsFragment;
import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypeDetailsViewModel;

import com.google.android.material.tabs.TabLayout;

public final class ScopeTabSelectedListener implements TabLayout.d_2 {
    public final MeasurementTypeDetailsFragment fragment;

    public ScopeTabSelectedListener(MeasurementTypeDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(TabLayout.g_2 tab) {
    }

    @Override
    public final void b(TabLayout.g_2 tab) {
        // Tab positions that have no mapped scope are ignored.
        TemporalScope scope = (TemporalScope) MeasurementTypeDetailsFragment.TAB_SCOPES.get(tab.e);
        if (scope != null) {
            MeasurementTypeDetailsViewModel viewModel = this.fragment.viewModel;
            viewModel.temporalScope.postValue(scope);
            // The selected measurement is cleared because it may not fall within the new scope.
            viewModel.selectedMeasurement.postValue(null);
        }
    }

    @Override
    public final void c(TabLayout.g_2 tab) {
    }
}
