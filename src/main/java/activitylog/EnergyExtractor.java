/*
 * Maps a log to its energy in kcal. Unboxing throws NullPointerException when energyKcal is null,
 * the case ActivityLogFilter.HAS_ENERGY rejects.
 */
package activitylog;

import java.util.function.ToIntFunction;

public final class EnergyExtractor implements ToIntFunction<PhysicalActivityLog> {

    public static final EnergyExtractor INSTANCE = new EnergyExtractor();

    public EnergyExtractor() {
    }

    @Override
    public int applyAsInt(PhysicalActivityLog physicalActivityLog) {
        return physicalActivityLog.energyKcal;
    }
}
