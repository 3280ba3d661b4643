package app.measurement.chart;

import adapters.MeasurementTypeClickHandler;

import app.event.Event;

import co.torravel.nutrium.measurement.view.MeasurementTypesFragment;
import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypesViewModel;

import measurement.MeasurementEntry;

/**
 * Click listener of the measurement list rows; the kind picks the screen it serves. Kind 9: the
 * measurement types screen opens the clicked type through its view model's event.
 */
public final class DispatchingCallback implements MeasurementTypeClickHandler.Listener {
    public final Object target;
    public final int kind;

    public DispatchingCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onMeasurementTypeClick(MeasurementEntry entry) {
        switch (kind) {
            case 9:
                ((MeasurementTypesFragment) target).viewModel.typeEvents
                        .postValue(new Event<>(new MeasurementTypesViewModel.MeasurementTypeItem(entry)));
                break;
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
