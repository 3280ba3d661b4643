/*
 * Stamps a new updated-at time on the measurement found by the given remote id and writes it back
 * in a transaction.
 */
package measurement2;

import java.util.Date;
import java.util.concurrent.Callable;

import measurement.Measurement;

public final class UpdateMeasurementDateTask implements Callable {
    public final MeasurementRepositoryImpl repository;
    /**
     * Used as a remote id in the lookup, not as the local key.
     */
    public final long id;
    public final Date date;

    @Override
    public final Object call() {
        MeasurementRepositoryImpl measurementRepositoryImpl = this.repository;
        Measurement measurement = measurementRepositoryImpl.preferences.measurementDao.findByRemoteId(this.id);

        // When no measurement has that remote id, nothing is written and null is returned.
        if (measurement != null) {
            measurement.updatedAt = this.date;
            measurementRepositoryImpl.preferences.measurementDao.updateInTx(measurement);
        }
        return measurement;
    }

    public UpdateMeasurementDateTask(MeasurementRepositoryImpl measurementRepositoryImpl, long j, Date date) {
        this.repository = measurementRepositoryImpl;
        this.id = j;
        this.date = date;
    }
}
