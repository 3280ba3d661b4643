package app.goal.query;

import app.goal.Goal;
import app.goal.MeasurementHolder;

import io.reactivex.rxjava3.functions.Function;

import measurement.Measurement;

/**
 * Mapping step of the goal queries; the kind picks what apply does. Kind 3 turns the goal found for
 * a measurement type into a holder of the goal's measurement (null when it is not stored).
 */
public final class DispatchingCallback2 implements Function {
    public final Object target;
    public final int kind;

    public DispatchingCallback2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        switch (kind) {
            case 3: {
                GoalRepositoryImpl repository = (GoalRepositoryImpl) target;
                Goal goal = (Goal) o;
                // A goal links to its measurement by the server id, as the goal queries join them.
                Measurement measurement = goal.measurementId != null
                        ? repository.userStore.measurementDao.findByRemoteId(goal.measurementId)
                        : null;
                return new MeasurementHolder(measurement);
            }
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
