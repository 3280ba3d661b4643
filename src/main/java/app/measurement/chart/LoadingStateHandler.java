/*
 * Shows or hides the shimmer placeholder on MeasurementsFragment according to the paging refresh
 * state. Only a Loading refresh starts and shows the shimmer, and any other refresh state stops
 * and hides it.
 */
package app.measurement.chart;

import android.view.View;

import co.torravel.nutrium.measurement.view.MeasurementsFragment;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;

import kotlin.jvm.functions.Function1;

public final class LoadingStateHandler implements Function1 {

    public final MeasurementsFragment fragment;

    public LoadingStateHandler(MeasurementsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        CombinedLoadStates state = (CombinedLoadStates) o;
        // Append and prepend states are ignored, so paging in more items does not bring the
        // shimmer back.
        boolean loading = state.getRefresh() instanceof LoadState.Loading;
        if (loading) {
            fragment.binding.shimmerLayout.startShimmer();
        } else {
            fragment.binding.shimmerLayout.stopShimmer();
        }
        fragment.binding.shimmerLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
        // Unit is returned because Function1 requires a value.
        return kotlin.Unit.INSTANCE;
    }
}
