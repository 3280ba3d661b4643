/*
 * Maps a log to its distance in meters. Unboxing throws NullPointerException when distanceMeters
 * is null, which is the case HasDistancePredicate tests for.
 */
package activitylog;

import java.util.function.ToIntFunction;

public final class DistanceExtractor implements ToIntFunction<PhysicalActivityLog> {

    public static final DistanceExtractor INSTANCE = new DistanceExtractor();

    public DistanceExtractor() {
    }

    @Override
    public int applyAsInt(PhysicalActivityLog physicalActivityLog) {
        return physicalActivityLog.distanceMeters;
    }
}
