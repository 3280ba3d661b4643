package fitness;

import activitylog.PhysicalActivityLog;

import java.util.function.Predicate;

/** Keeps the physical activity logs that have a distance set, before the fitness totals sum it (app.dispatch2.ActionDispatcher). */
public final class DistanceFilter implements Predicate<PhysicalActivityLog> {
    public static final DistanceFilter INSTANCE = new DistanceFilter();

    @Override
    public boolean test(PhysicalActivityLog log) {
        return log != null && log.distanceMeters != null;
    }
}
