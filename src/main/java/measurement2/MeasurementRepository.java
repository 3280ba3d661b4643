package measurement2;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.enums.TemporalScope;

import java.time.LocalDate;

import java.util.Date;
import java.util.List;

import measurement.Measurement;
import measurement.MeasurementEntry;
import measurement.MeasurementSummary;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

/**
 * Repository for {@link Measurement} access.
 */
public interface MeasurementRepository {

    /**
     * Takes a java.util.Date, unlike buildMeasurement, which takes a LocalDate.
     */
    Maybe<Measurement> getMeasurementsSince(long patientId, Date date);

    Single<Measurement> addMeasurement(float value, MeasurementType type, LocalDate date);

    Maybe<Measurement> getLatestMeasurement(MeasurementType type);

    Single<List<Measurement>> getMeasurementsInScope(MeasurementType type, TemporalScope scope);

    Maybe<Measurement> getMeasurementById(long id);

    Single<List<Measurement>> getAllMeasurements();

    Single<List<MeasurementEntry>> getTypeSummaries();

    /**
     * EventLogLoader mode 0 uses the first measurement as the previous value and the last as the
     * latest when computing a delta.
     */
    Maybe<Measurement> getFirstMeasurement(MeasurementType type);

    Maybe<Measurement> getCurrentMeasurement(MeasurementType type);

    Maybe<Measurement> observeMeasurement(MeasurementType type);

    Single<List<MeasurementSummary>> getChartData(MeasurementType type);

    Single<Boolean> isTrackable(MeasurementType type);

    Single<List<MeasurementType>> getMeasurementTypes();

    Maybe<Measurement> deleteMeasurement(long logId);
}
