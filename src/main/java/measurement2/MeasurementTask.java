package measurement2;

import java.util.concurrent.Callable;

import measurement.Measurement;

/**
 * Database work on one measurement by local id; the kind picks it: 0 loads it, 1 deletes it and
 * gives the deleted row. Either gives null (an empty Maybe) when no row has that id.
 */
public final class MeasurementTask implements Callable<Measurement> {
    public final MeasurementRepositoryImpl repository;
    public final long id;
    public final int kind;

    public MeasurementTask(MeasurementRepositoryImpl repository, long id, int kind) {
        this.repository = repository;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public final Measurement call() {
        Measurement measurement = (Measurement) repository.preferences.measurementDao.load(id);
        if (kind == 1 && measurement != null) {
            repository.preferences.measurementDao.delete(measurement);
        }
        return measurement;
    }
}
