package app.measurement.chart;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.appointment.ui.ViewModelConsumer;
import app.callbacks2.LiveDataPoster;
import co.torravel.nutrium.measurement.view.MeasurementTypeDetailsFragment;
import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypeDetailsViewModel;
import measurement.Measurement;
import io.reactivex.rxjava3.core.Maybe;

/**
 * Loads the measurement whose id is emitted, publishes it to selectedMeasurement, and clears the
 * id afterwards.
 */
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
        // A null id is the cleared state written below, so it is ignored; this also stops the
        // reset from re-triggering the load.
        if (id != null) {
            MeasurementTypeDetailsViewModel viewModel = fragment.viewModel;
            long measurementId = id;
            io.reactivex.rxjava3.disposables.a_2 disposables = viewModel.disposables;
            Maybe measurementSource = viewModel.repository.getMeasurement(measurementId);
            MutableLiveData<Measurement> selectedMeasurement = viewModel.selectedMeasurement;
            LiveDataPoster poster = new LiveDataPoster(selectedMeasurement, 0);
            ViewModelConsumer errorConsumer = new ViewModelConsumer(viewModel, 1);
            en.c_2 observer = new en.c_2<>(poster, errorConsumer);
            measurementSource.c(observer);
            // The subscription is registered with the view model's disposables so it is released
            // together with the view model.
            disposables.b(observer);
            // Consume the id so it is only handled once
            liveData.setValue(null);
        }
    }
}
