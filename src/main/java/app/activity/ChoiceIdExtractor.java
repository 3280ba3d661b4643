package app.activity;

import j$.util.function.ToLongFunction;

import app.physicalactivity.schedule.PhysicalActivitySchedule;

/**
 * Maps a PhysicalActivitySchedule to its id, for use in id streams.
 */
public final class ChoiceIdExtractor implements ToLongFunction {
    public static final ChoiceIdExtractor INSTANCE = new ChoiceIdExtractor();

    @Override // j$.util.function.ToLongFunction
    public final long applyAsLong(Object obj) {
        return ((PhysicalActivitySchedule) obj).id;
    }
}
