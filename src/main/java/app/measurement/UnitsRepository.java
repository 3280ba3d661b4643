package app.measurement;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.enums.UnitOfMeasurement;

import vm.o_2;

/**
 * Sources of measurement units, each one returned as a stream.
 */
public interface UnitsRepository {
    o_2<UnitOfMeasurement> metricUnits();

    o_2<UnitOfMeasurement> imperialUnits();

    o_2<UnitOfMeasurement> unitsFor(MeasurementType measurementType);

    o_2<UnitOfMeasurement> defaultUnits();
}
