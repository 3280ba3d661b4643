/*
 * Saves each measurement it receives through the repository's measurement DAO; greenDAO's save
 * inserts an entity with no key and updates one that already has a key.
 */
package measurement2;

import java.util.function.Consumer;

import measurement.Measurement;

public final class MeasurementSaveConsumer implements Consumer {
    public final MeasurementRepositoryImpl repository;

    @Override
    public final void accept(Object obj) {
        MeasurementRepositoryImpl measurementRepositoryImpl = this.repository;
        measurementRepositoryImpl.preferences.measurementDao.save((Measurement) obj);
    }

    public MeasurementSaveConsumer(MeasurementRepositoryImpl measurementRepositoryImpl) {
        this.repository = measurementRepositoryImpl;
    }
}
