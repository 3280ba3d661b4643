/*
 * Records a value for a type on a day, reusing an existing measurement for that day instead of
 * adding another. If a non-goal measurement of that type, with the given creator, already falls on
 * the day, its value is replaced; otherwise a new measurement is inserted. Both paths clear the
 * updated flag and write in a transaction, and the stored entity is returned.
 */
package measurement2;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.enums.SenderType;
import co.torravel.nutrium.measurement.MeasurementDao;

import java.time.LocalDate;
import java.time.LocalTime;

import java.util.Date;
import java.util.Objects;
import java.util.concurrent.Callable;

import measurement.Measurement;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import utility.DateTimeUtils;

public final class SaveMeasurementTask implements Callable {
    public final MeasurementRepositoryImpl repository;
    public final float value;
    public final MeasurementType type;
    public final LocalDate date;

    @Override
    public final Object call() {
        MeasurementRepositoryImpl measurementRepositoryImpl = this.repository;
        float value = this.value;
        MeasurementType measurementType = this.type;
        LocalDate localDate = this.date;
        Objects.requireNonNull(measurementRepositoryImpl);
        // The date is built at the start of the day, and the bounds below are recomputed from it,
        // so only the calendar day counts.
        Measurement measurement = new Measurement(Float.valueOf(value), measurementType, DateTimeUtils.localDateToDate(localDate));
        MeasurementDao measurementDao = measurementRepositoryImpl.preferences.measurementDao;
        Objects.requireNonNull(measurementDao);
        // The bounds run from midnight to LocalTime.MAX, the day's last nanosecond. BETWEEN
        // includes both ends, so a reading at any moment of the day matches.
        Date dayStart = DateTimeUtils.localDateTimeToDate(DateTimeUtils.toLocalDate(measurement.date).atStartOfDay());
        Date dayEnd = DateTimeUtils.localDateTimeToDate(DateTimeUtils.toLocalDate(measurement.date).atTime(LocalTime.MAX));
        // Look for a patient-created, non-goal measurement of the same type on the same day
        QueryBuilder queryBuilder = measurementDao.queryBuilder();
        Property[] orderProperties = new Property[3];
        Property dateProperty = MeasurementDao.Properties.Date;
        orderProperties[0] = dateProperty;
        orderProperties[1] = MeasurementDao.Properties.RemoteId;
        orderProperties[2] = MeasurementDao.Properties.Id;
        // Newest first, so if more than one measurement falls on the day, the latest one is
        // updated.
        queryBuilder.orderDesc(orderProperties);
        queryBuilder.where(MeasurementDao.Properties.IsGoal.eq(Boolean.FALSE), new WhereCondition[0]);
        queryBuilder.where(MeasurementDao.Properties.MeasurementType.eq(measurement.getMeasurementTypeId()), new WhereCondition[0]);
        Property createdByProperty = MeasurementDao.Properties.CreatedBy;
        SenderType senderType = SenderType.PATIENT;
        // Restricts matches to rows whose creator column equals 1. Measurements on that day with
        // any other creator are left alone, and a new row is inserted beside them.
        queryBuilder.where(createdByProperty.eq(1), new WhereCondition[0]);
        Objects.requireNonNull(dateProperty);
        Object[] range = {dayStart, dayEnd};
        queryBuilder.where(new WhereCondition.PropertyCondition(dateProperty, " BETWEEN ? AND ?", range), new WhereCondition[0]);
        queryBuilder.limit(1);
        Measurement measurement2 = (Measurement) queryBuilder.unique();
        // Only the value and the flag change on the found row; its date, ids and other fields stay
        // as they were, and the measurement built above is discarded.
        if (measurement2 != null) {
            measurement2.value = value;
            measurement2.updated = false;
            measurementRepositoryImpl.preferences.measurementDao.updateInTx(measurement2);
            return measurement2;
        }
        // With no match, the measurement built above is stored as a new row with the flag cleared.
        measurement.updated = false;
        measurementRepositoryImpl.preferences.measurementDao.insertInTx(measurement);
        return measurement;
    }

    public SaveMeasurementTask(MeasurementRepositoryImpl measurementRepositoryImpl, float f, MeasurementType measurementType, LocalDate localDate) {
        this.repository = measurementRepositoryImpl;
        this.value = f;
        this.type = measurementType;
        this.date = localDate;
    }
}
