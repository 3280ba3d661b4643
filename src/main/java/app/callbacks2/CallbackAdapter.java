package app.callbacks2;

import measurementpaging.MeasurementTypesPager;
import measurementpaging.MeasurementTypesRepository;

/**
 * Forwards the repository listener call to the source factory of the measurement types pager.
 */
public final class CallbackAdapter implements MeasurementTypesRepository.Listener {

    public final MeasurementTypesPager delegate;

    public CallbackAdapter(MeasurementTypesPager delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onFinished() {
        // Each finished repository load invokes the pager's source factory.
        delegate.sourceFactory.invalidate();
    }
}
