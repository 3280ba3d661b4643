package app.measurement;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.enums.UnitOfMeasurement;

import io.reactivex.rxjava3.core.Single;

/**
 * Sources of measurement units, each one returned as a stream.
 */
public interface UnitsRepository {
    Single<UnitOfMeasurement> metricUnits();

    Single<UnitOfMeasurement> imperialUnits();

    Single<UnitOfMeasurement> unitsFor(MeasurementType measurementType);

    Single<UnitOfMeasurement> defaultUnits();
}
