/*
 * Reads the id of a PhysicalActivitySchedule, the stored component row, so syncActivityLinks can
 * turn component lists into id streams.
 */
package app.activity;

import java.util.function.ToLongFunction;

import app.physicalactivity.schedule.PhysicalActivitySchedule;

public final class ChoiceIdExtractor implements ToLongFunction {
    public static final ChoiceIdExtractor INSTANCE = new ChoiceIdExtractor();

    @Override // java.util.function.ToLongFunction
    public final long applyAsLong(Object obj) {
        return ((PhysicalActivitySchedule) obj).id;
    }
}
