package app.measurement.chart;

import co.torravel.nutrium.measurement.view.MeasurementTypesFragment;
import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypesViewModel;

import app.event.Event;
import n3.e0_2;
import kotlin.jvm.functions.Function1;

/**
 * Maps the paging refresh state onto the view model's loading, refreshing, empty and error flags.
 */
public final class MeasurementTypesLoadStateHandler implements Function1 {
    public final MeasurementTypesFragment fragment;

    public MeasurementTypesLoadStateHandler(MeasurementTypesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        MeasurementTypesFragment fragment = this.fragment;
        n3.o_2 loadStates = (n3.o_2) obj;
        MeasurementTypesViewModel viewModel = fragment.viewModel;
        boolean hasItems = fragment.adapter.getItemCount() > 0;
        e0_2 refreshState = loadStates.a;
        // This assumes isRefreshing already holds a value; if it is null, unboxing throws.
        boolean refreshing = viewModel.isRefreshing.getValue().booleanValue();
        boolean loading = refreshState instanceof e0_2.b_2;
        // The empty state is only reported once loading has finished, so a list that is still
        // loading is not reported as empty.
        boolean empty = !loading && !hasItems;
        viewModel.setLoading(loading);
        // Refreshing ends as soon as loading stops; it never starts here on its own.
        viewModel.isRefreshing.postValue(refreshing && loading);
        viewModel.isEmpty.postValue(empty);
        if (refreshState instanceof e0_2.a_2) {
            // Errors are wrapped in Event so that each one is handled once.
            viewModel.errorEvent.postValue(new Event<>(((e0_2.a_2) refreshState).b));
        }
        return co.k_2.a;
    }
}
