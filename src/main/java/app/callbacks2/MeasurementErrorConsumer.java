/*
 * Passes each throwable it receives to the measurement details view model's static onError.
 * UnitOfMeasurementSubscriber uses it as the error callback for the previous/latest measurement
 * load.
 */
package app.callbacks2;

import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypeDetailsViewModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Forwards errors to {@link MeasurementTypeDetailsViewModel}.
 */
public final class MeasurementErrorConsumer implements Consumer
{
    public final MeasurementTypeDetailsViewModel viewModel;

    public final int kind;

    public MeasurementErrorConsumer(MeasurementTypeDetailsViewModel viewModel, int kind)
    {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj)
    {
        // Every kind value, including the 1 that UnitOfMeasurementSubscriber passes, takes the
        // default branch.
        switch (kind)
        {
            default:
                MeasurementTypeDetailsViewModel.onError(viewModel, (Throwable) obj);
                break;
        }
    }
}
