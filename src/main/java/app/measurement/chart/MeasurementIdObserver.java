/*
 * Turns a measurement id emitted by a LiveData into a repository lookup whose result is delivered
 * toward the view model's measurement LiveData. The id is then cleared so each emission is handled
 * once. The subscription is added to the view model's CompositeDisposable, so disposing that
 * container cancels a lookup still in flight.
 */
package app.measurement.chart;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.callbacks2.LiveDataPoster;
import app.callbacks2.MeasurementErrorConsumer;
import co.torravel.nutrium.measurement.view.MeasurementTypeDetailsFragment;
import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypeDetailsViewModel;
import measurement.Measurement;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver;

public final class MeasurementIdObserver implements Observer {
    public final MeasurementTypeDetailsFragment fragment;
    public final MutableLiveData liveData;

    public MeasurementIdObserver(MeasurementTypeDetailsFragment fragment, MutableLiveData liveData) {
        this.fragment = fragment;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object obj) {
        MeasurementTypeDetailsFragment fragment = this.fragment;
        MutableLiveData liveData = this.liveData;
        Long id = (Long) obj;
        // setValue(null) below notifies this observer again with null, and this check turns that
        // second call into a no-op.
        if (id != null) {
            MeasurementTypeDetailsViewModel viewModel = fragment.viewModel;
            long measurementId = id;
            CompositeDisposable disposables = viewModel.disposables;
            Maybe measurementSource = viewModel.repository.getMeasurementById(measurementId);
            MutableLiveData<Measurement> selectedMeasurement = viewModel.measurement;
            LiveDataPoster poster = new LiveDataPoster(selectedMeasurement, 0);
            MeasurementErrorConsumer errorConsumer = new MeasurementErrorConsumer(viewModel, 1);
            // Because the completion action is empty, a lookup that completes without a
            // measurement leaves viewModel.measurement untouched.
            MaybeCallbackObserver observer = new MaybeCallbackObserver<>(poster, errorConsumer, Functions.EMPTY_ACTION);
            measurementSource.subscribe(observer);
            disposables.add(observer);
            // Consume the id so it is only handled once
            liveData.setValue(null);
        }
    }
}
