package measurement2

/** The measurements repository as the measurement sync's combining step names it. */
typealias MeasurementsRepository = MeasurementRepositoryImpl
