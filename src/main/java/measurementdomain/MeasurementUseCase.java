package measurementdomain;

import measurement2.MeasurementRepository;

/**
 * The measurements use case over the measurement repository. Provided by
 * app.di4.AppModuleProvider kind 2.
 */
public final class MeasurementUseCase {
    public final MeasurementRepository measurementRepository;

    public MeasurementUseCase(MeasurementRepository measurementRepository) {
        this.measurementRepository = measurementRepository;
    }
}
