/*
 * Rx mapping function with two branches. Mode 0 reduces a measurement list to one measurement.
 * Every other mode syncs the captured water intake log for the incoming patient id through the
 * module's water goal repository.
 */
package measurement2;

import app.waterintake.data.WaterModule;
import entity.WaterIntakeLogEntity;
import app.waterintake.WaterGoalRepository;

import co.torravel.nutrium.enums.MeasurementType;


import java.util.List;

import measurement.Measurement;
import io.reactivex.rxjava3.functions.Function;

/**
 * Rx mapping function that captures two values; {@link #mode} selects the mapping.
 *
 * <p>Mode 0 turns a list of measurements into a single one: the only element, or a new flagged
 * measurement holding the average value and the first element's date.
 */
public final class MeasurementMapper2 implements Function {
    public final int mode;
    public final Object owner;
    public final Object argument;

    public MeasurementMapper2(Object owner, Object argument, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public Object apply(Object data) {
        switch (mode) {
            case 0: {
                MeasurementRepositoryImpl repo = (MeasurementRepositoryImpl) owner;
                MeasurementType type = (MeasurementType) argument;
                List<Measurement> measurements = (List<Measurement>) data;
            Measurement measurement;
            // A one-element list yields that same object, marked unflagged; no new measurement is
            // created.
            if (measurements.size() == 1) {
                measurement = measurements.get(0);
                measurement.flagged = false;
            } else {
                // The values are averaged through MeasurementFloatExtractor. Example: 70.0, 71.0
                // and 72.0 give 71.0. For an empty list the later get(0) throws
                // IndexOutOfBoundsException.
                float value = (float) measurements.stream()
                        .mapToDouble(MeasurementFloatExtractor.instance)
                        .average()
                        .orElse(0.0);
                measurement = new Measurement(Float.valueOf(value), type);
                // The date comes from the first element, so the list order decides which date the
                // average carries.
                measurement.date = measurements.get(0).date;
                measurement.flagged = true;
            }
            return measurement;
            }
            default: {
                // Casts owner to the module, argument to the log and the incoming value to the
                // patient id, and returns whatever syncLog returns.
                WaterModule module = (WaterModule) owner;
                WaterIntakeLogEntity waterIntakeLog = (WaterIntakeLogEntity) argument;
                Long patientId = (Long) data;
                WaterGoalRepository waterGoalRepository = module.waterGoalRepository;
                return waterGoalRepository.syncLog(patientId, waterIntakeLog);
            }
        }
    }
}
