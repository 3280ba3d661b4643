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

    /**
     * The type's highest and lowest recorded values, and the one recorded before the latest.
     */
    Maybe<Measurement> getHighestMeasurement(MeasurementType type);

    /**
     * Reads the measurement with this server id again from the server (after a like or an undone
     * like by the professional) and stores its liked date; fails when the server has no such value.
     */
    Single<Measurement> updateMeasurementLikedStatus(long remoteId);

    Maybe<Measurement> getLowestMeasurement(MeasurementType type);

    Maybe<Measurement> getPreviousMeasurement(MeasurementType type);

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
