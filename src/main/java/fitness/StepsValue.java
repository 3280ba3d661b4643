package fitness;

import activitylog.PhysicalActivityLog;

import java.util.function.ToIntFunction;

/** The steps of a physical activity log, summed into the fitness totals (app.dispatch2.ActionDispatcher); the log must have it set. */
public final class StepsValue implements ToIntFunction<PhysicalActivityLog> {
    public static final StepsValue INSTANCE = new StepsValue();

    @Override
    public int applyAsInt(PhysicalActivityLog log) {
        return log.steps;
    }
}
