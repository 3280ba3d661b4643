/*
 * Loads one measurement by its local primary key through the repository's measurement DAO;
 * greenDAO's load returns null when no row has that key.
 */
package measurement2;

import java.util.concurrent.Callable;

import measurement.Measurement;

public final class LoadMeasurementTask implements Callable {
    public final MeasurementRepositoryImpl repository;
    public final long id;

    @Override
    public final Object call() {
        MeasurementRepositoryImpl measurementRepositoryImpl = this.repository;
        long id = this.id;
        return (Measurement) measurementRepositoryImpl.preferences.measurementDao.load(id);
    }

    public LoadMeasurementTask(MeasurementRepositoryImpl measurementRepositoryImpl, long j) {
        this.repository = measurementRepositoryImpl;
        this.id = j;
    }
}
