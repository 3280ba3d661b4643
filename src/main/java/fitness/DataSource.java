package fitness;

import co.torravel.nutrium.enums.FitnessDataType;

import java.util.EnumMap;
import java.util.Map;

/**
 * What a fitness source (Google Fit) counted over a date range, per fitness type: steps, calories
 * (kcal) and distance (meters). summary.DateRangeSummary carries it; the fitness totals add the
 * patient's own logs to it (app.dispatch2.ActionDispatcher). A type the source did not count reads 0.
 */
public final class DataSource {

    /** The count of one fitness type. */
    public static final class Reading {
        public final FitnessDataType type;
        public final double count;

        public Reading(FitnessDataType type, double count) {
            this.type = type;
            this.count = count;
        }

        @Override
        public String toString() {
            return "Reading(type=" + type + ", count=" + count + ")";
        }
    }

    private final Map<FitnessDataType, Reading> readings = new EnumMap<>(FitnessDataType.class);

    public DataSource() {
    }

    /** A source with the given counts (null counts are left out). */
    public DataSource(Double steps, Double calories, Double distance) {
        if (steps != null) {
            put(FitnessDataType.STEPS, steps);
        }
        if (calories != null) {
            put(FitnessDataType.CALORIES, calories);
        }
        if (distance != null) {
            put(FitnessDataType.DISTANCE, distance);
        }
    }

    /** Adds count to what is counted for the type. */
    public DataSource put(FitnessDataType type, double count) {
        Reading known = readings.get(type);
        readings.put(type, new Reading(type, known == null ? count : known.count + count));
        return this;
    }

    /** The count of the type; 0 when the source counted none. */
    public Reading get(FitnessDataType type) {
        Reading reading = readings.get(type);
        return reading != null ? reading : new Reading(type, 0.0);
    }

    public boolean has(FitnessDataType type) {
        return readings.containsKey(type);
    }

    @Override
    public String toString() {
        return "DataSource" + readings.values();
    }
}
