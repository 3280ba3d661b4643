package measurementviews;

import co.torravel.nutrium.enums.MeasurementType;

import io.reactivex.rxjava3.core.Maybe;

import measurement.Measurement;

import measurement2.MeasurementRepository;

/** The measurements screens' access to the patient's measurements (app.di.ComponentProvider kind 1). */
public final class MeasurementsInteractor {
    public final MeasurementRepository measurementRepository;

    public MeasurementsInteractor(MeasurementRepository measurementRepository) {
        this.measurementRepository = measurementRepository;
    }

    /** The latest measurement of the type, if any. */
    public Maybe<Measurement> getLatest(MeasurementType type) {
        return measurementRepository.getLatestMeasurement(type);
    }
}
