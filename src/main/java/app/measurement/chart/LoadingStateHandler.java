package app.measurement.chart;

import android.view.View;

import co.torravel.nutrium.measurement.view.MeasurementsFragment;

import common.Unit2;

import functions.EntryMapFunction;

import paging.LoadStatus;
import paging.OrdersListState;

public final class LoadingStateHandler implements EntryMapFunction {

    public final MeasurementsFragment fragment;

    public LoadingStateHandler(MeasurementsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        OrdersListState state = (OrdersListState) o;
        // Only the refresh state drives the indicator; append or prepend loading does not show it.
        boolean loading = state.refresh instanceof LoadStatus.Loading;
        if (loading) {
            fragment.binding.loadingView.start();
        } else {
            fragment.binding.loadingView.stop();
        }
        // Visibility follows the same flag as start/stop, so a stopped indicator is also removed
        // from layout.
        fragment.binding.loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        return Unit2.instance;
    }
}
