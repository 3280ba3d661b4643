package fitness;

import activitylog.PhysicalActivityLog;

import java.util.function.ToIntFunction;

/** The distance (meters) of a physical activity log, summed into the fitness totals (app.dispatch2.ActionDispatcher); the log must have it set. */
public final class DistanceValue implements ToIntFunction<PhysicalActivityLog> {
    public static final DistanceValue INSTANCE = new DistanceValue();

    @Override
    public int applyAsInt(PhysicalActivityLog log) {
        return log.distanceMeters;
    }
}
