/*
 * Reads the id of a PhysicalActivityGoal, so syncActivityLinks can compare stored goals with
 * fetched ones by id.
 */
package app.activity;

import java.util.function.ToLongFunction;

import app.activity2.PhysicalActivityGoal;

public final class GoalIdExtractor implements ToLongFunction {
    public static final GoalIdExtractor INSTANCE = new GoalIdExtractor();

    @Override // java.util.function.ToLongFunction
    public final long applyAsLong(Object obj) {
        return ((PhysicalActivityGoal) obj).id;
    }
}
