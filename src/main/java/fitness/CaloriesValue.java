package fitness;

import activitylog.PhysicalActivityLog;

import java.util.function.ToIntFunction;

/** The energy (kcal) of a physical activity log, summed into the fitness totals (app.dispatch2.ActionDispatcher); the log must have it set. */
public final class CaloriesValue implements ToIntFunction<PhysicalActivityLog> {
    public static final CaloriesValue INSTANCE = new CaloriesValue();

    @Override
    public int applyAsInt(PhysicalActivityLog log) {
        return log.energyKcal;
    }
}
