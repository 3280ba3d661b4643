package measurement2;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.enums.TemporalScope;

import java.time.LocalDate;

import java.util.Date;
import java.util.List;

import measurement.Measurement;
import measurement.MeasurementEntry;
import measurement.MeasurementSummary;

/**
 * Repository for {@link Measurement} access.
 */
public interface MeasurementRepository {

    /**
     * Takes a java.util.Date, unlike buildMeasurement, which takes a LocalDate.
     */
    vm.f_2<Measurement> getMeasurementAt(long patientId, Date date);

    vm.o_2<Measurement> buildMeasurement(float value, MeasurementType type, LocalDate date);

    vm.f_2<Measurement> getLatestMeasurement(MeasurementType type);

    vm.o_2<List<Measurement>> getMeasurementHistory(MeasurementType type, TemporalScope scope);

    vm.f_2<Measurement> getMeasurementById(long id);

    vm.o_2<List<Measurement>> getAllMeasurements();

    vm.o_2<List<MeasurementEntry>> getMeasurementSummaries();

    /**
     * EventLogLoader mode 0 uses the first measurement as the previous value and the last as the
     * latest when computing a delta.
     */
    vm.f_2<Measurement> getFirstMeasurement(MeasurementType type);

    vm.f_2<Measurement> getLastMeasurement(MeasurementType type);

    vm.f_2<Measurement> getAverageMeasurement(MeasurementType type);

    vm.o_2<List<MeasurementSummary>> getMeasurementTrend(MeasurementType type);

    vm.o_2<Boolean> hasMeasurements(MeasurementType type);

    vm.o_2<List<MeasurementType>> getMeasurementTypes();

    vm.f_2<Measurement> getMeasurementForLog(long logId);
}
