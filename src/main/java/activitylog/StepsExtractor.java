/*
 * Maps a log to its step count. Unboxing throws NullPointerException when steps is null, as it is
 * after the seven-argument constructor, which never sets it.
 */
package activitylog;

import java.util.function.ToIntFunction;

public final class StepsExtractor implements ToIntFunction<PhysicalActivityLog> {

    public static final StepsExtractor INSTANCE = new StepsExtractor();

    public StepsExtractor() {
    }

    @Override
    public int applyAsInt(PhysicalActivityLog physicalActivityLog) {
        return physicalActivityLog.steps;
    }
}
