/*
 * SingleTransformer for Single.compose. It sends the upstream save response to
 * MeasurementRepositoryImpl.handleSaveResponse along with the measurement captured at
 * construction.
 */
package measurement2;

import measurement.Measurement;
import io.reactivex.rxjava3.core.Single;

/**
 * Applies {@link MeasurementRepositoryImpl#handleSaveResponse} with the captured measurement.
 */
public final class MeasurementTransformOne implements io.reactivex.rxjava3.core.SingleTransformer {
    public final MeasurementRepositoryImpl repo;
    public final Measurement measurement;

    public MeasurementTransformOne(MeasurementRepositoryImpl repo, Measurement measurement) {
        this.repo = repo;
        this.measurement = measurement;
    }

    @Override
    public io.reactivex.rxjava3.core.SingleSource apply(Single upstream) {
        // Adds no steps of its own: the returned source is exactly what handleSaveResponse gives
        // for this upstream.
        return repo.handleSaveResponse(upstream, measurement);
    }
}
