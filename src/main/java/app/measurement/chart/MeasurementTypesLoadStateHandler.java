/*
 * Maps each paging load-state change of the measurement types list onto the view model's loading,
 * refreshing, empty and error LiveData. Only the refresh state is read. Loading means that state
 * is Loading, and empty means not loading while the adapter holds no items.
 */
package app.measurement.chart;

import co.torravel.nutrium.measurement.view.MeasurementTypesFragment;
import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypesViewModel;

import app.event.Event;
import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;
import kotlin.jvm.functions.Function1;

public final class MeasurementTypesLoadStateHandler implements Function1 {
    public final MeasurementTypesFragment fragment;

    public MeasurementTypesLoadStateHandler(MeasurementTypesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        MeasurementTypesFragment fragment = this.fragment;
        CombinedLoadStates loadStates = (CombinedLoadStates) obj;
        MeasurementTypesViewModel viewModel = fragment.viewModel;
        boolean hasItems = fragment.adapter.getItemCount() > 0;
        LoadState refreshState = loadStates.getRefresh();
        // Unboxing requires refreshing to hold a value before the first callback. The posted value
        // stays true only while refresh is Loading, so this handler can turn the flag off but
        // never on.
        boolean refreshing = viewModel.refreshing.getValue().booleanValue();
        boolean loading = refreshState instanceof LoadState.Loading;
        boolean empty = !loading && !hasItems;
        viewModel.loading.postValue(loading);
        viewModel.refreshing.postValue(refreshing && loading);
        viewModel.empty.postValue(empty);
        // Every callback that still sees an Error state posts a new Event wrapping the same
        // throwable.
        if (refreshState instanceof LoadState.Error) {
            viewModel.errors.postValue(new Event<>(((LoadState.Error) refreshState).getError()));
        }
        return kotlin.Unit.INSTANCE;
    }
}
