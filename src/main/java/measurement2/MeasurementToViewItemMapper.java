/*
 * Turns a stored measurement into a summary for display, with its value expressed in a chosen unit
 * and its date reduced to a calendar day.
 */
package measurement2;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.enums.UnitOfMeasurement;

import java.time.LocalDate;
import java.util.function.Function;

import java.util.Objects;

import measurement.Measurement;
import measurement.MeasurementSummary;

import utility.DateTimeUtils;

public final class MeasurementToViewItemMapper implements Function {
    public final MeasurementRepositoryImpl repository;
    /**
     * The measurement type whose own unit is taken as the unit the stored value is in.
     */
    public final MeasurementType type;
    public final UnitOfMeasurement unit;

    @Override
    public final Object apply(Object obj) {
        MeasurementRepositoryImpl measurementRepositoryImpl = this.repository;
        MeasurementType measurementType = this.type;
        UnitOfMeasurement unitOfMeasurement = this.unit;
        Measurement measurement = (Measurement) obj;
        Objects.requireNonNull(measurementRepositoryImpl);
        MeasurementSummary measurementSummary = new MeasurementSummary(measurement, unitOfMeasurement);
        // Drops the time of day, so two readings on the same day get the same date.
        LocalDate localDate = DateTimeUtils.toLocalDate(measurement.date);
        // Converts the raw value from the type's unit into the requested unit and narrows it to
        // float.
        measurementSummary.progress = (float) measurementType.unit.convert(measurement.value, unitOfMeasurement);
        measurementSummary.date = localDate;
        return measurementSummary;
    }

    public MeasurementToViewItemMapper(MeasurementRepositoryImpl measurementRepositoryImpl, MeasurementType measurementType, UnitOfMeasurement unitOfMeasurement) {
        this.repository = measurementRepositoryImpl;
        this.type = measurementType;
        this.unit = unitOfMeasurement;
    }
}
