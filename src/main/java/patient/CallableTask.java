package patient;

import java.util.concurrent.Callable;

import auth.ResultCallable;
import waterintake.domain.WaterIntakeNotificationSettings;

/**
 * Reads a stored setting off the caller's thread; kind 2 (app.dispatch.SwitchAdapter kind 13): the
 * water reminders' stored time range of a WaterIntakeNotificationSettings, as a (start, end)
 * LocalTime pair (9:00-22:00 when unset).
 */
public final class CallableTask implements Callable<Object> {
    public final Object target;
    public final int kind;

    public CallableTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        switch (kind) {
            case 2:
                return new ResultCallable((WaterIntakeNotificationSettings) target, 3).call();
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
