package queries

import measurement.Measurement

/**
 * A measurement to store, paired with the local id it replaces (the argument that
 * MeasurementRepositoryImpl.upsertMeasurement takes).
 */
typealias MeasurementQuery = androidx.core.util.Pair<Long, Measurement>
