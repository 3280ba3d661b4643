/*
 * Zip combiner that takes two materialized notifications, extracts the previous and latest
 * measurements, and fills the entry's raw value and change.
 */
package measurement2;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.enums.UnitOfMeasurement;

import measurement.Measurement;
import measurement.MeasurementEntry;
import io.reactivex.rxjava3.functions.BiFunction;

/**
 * Combines the previous and the latest measurement into a {@link MeasurementEntry} holding the
 * latest value and its difference to the previous one, both converted to the given unit.
 */
public final class MeasurementDeltaCombiner implements BiFunction {
    public final MeasurementRepositoryImpl repo;
    public final MeasurementType type;
    public final UnitOfMeasurement unit;

    public MeasurementDeltaCombiner(MeasurementRepositoryImpl repo,
                                    MeasurementType type, UnitOfMeasurement unit) {
        this.repo = repo;
        this.type = type;
        this.unit = unit;
    }

    @Override
    public Object apply(Object prevMeasurement, Object latestMeasurementObject) {
        io.reactivex.rxjava3.core.Notification previousMeasurementHolder = (io.reactivex.rxjava3.core.Notification) prevMeasurement;
        io.reactivex.rxjava3.core.Notification latestMeasurementHolder = (io.reactivex.rxjava3.core.Notification) latestMeasurementObject;
        // getValue is null for an empty or failed lookup, so either measurement may be null here.
        Measurement safeLatest = (Measurement) latestMeasurementHolder.getValue();
        Measurement safePrevious = (Measurement) previousMeasurementHolder.getValue();
        MeasurementEntry entry = new MeasurementEntry(type, safeLatest, unit);
        // The difference stays zero unless both measurements exist and are not the same one.
        // Example: previous 70.0 and latest 68.5 give -1.5.
        float diff = (safeLatest != null && safePrevious != null && !safePrevious.isSameAs(safeLatest))
                ? (safeLatest.value - safePrevious.value)
                : 0.0f;
        // Without a latest measurement, rawValue and ratio keep their defaults. Otherwise both
        // values are converted from the type's unit into the requested unit.
        if (safeLatest != null) {
            float raw = (float) type.unit.convert(safeLatest.value, unit);
            float delta = (float) type.unit.convert(diff, unit);
            entry.rawValue = raw;
            entry.ratio = delta;
        }
        return entry;
    }
}
