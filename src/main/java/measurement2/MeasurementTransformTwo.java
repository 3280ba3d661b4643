/*
 * Matches MeasurementTransformOne in fields and behaviour: the upstream Single and the captured
 * measurement go to handleSaveResponse.
 */
package measurement2;

import measurement.Measurement;
import io.reactivex.rxjava3.core.Single;

/** Applies {@link MeasurementRepositoryImpl#handleSaveResponse} with the captured measurement. */
public final class MeasurementTransformTwo implements io.reactivex.rxjava3.core.SingleTransformer {
    public final MeasurementRepositoryImpl repo;
    public final Measurement measurement;

    public MeasurementTransformTwo(MeasurementRepositoryImpl repo, Measurement measurement) {
        this.repo = repo;
        this.measurement = measurement;
    }

    @Override
    public io.reactivex.rxjava3.core.SingleSource apply(Single upstream) {
        // The repository is called once for each apply, which means once for each compose on a
        // Single.
        return repo.handleSaveResponse(upstream, measurement);
    }
}
