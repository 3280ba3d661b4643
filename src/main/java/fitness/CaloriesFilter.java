package fitness;

import activitylog.PhysicalActivityLog;

import java.util.function.Predicate;

/** Keeps the physical activity logs that have an energy (kcal) set, before the fitness totals sum it (app.dispatch2.ActionDispatcher). */
public final class CaloriesFilter implements Predicate<PhysicalActivityLog> {
    public static final CaloriesFilter INSTANCE = new CaloriesFilter();

    @Override
    public boolean test(PhysicalActivityLog log) {
        return log != null && log.energyKcal != null;
    }
}
