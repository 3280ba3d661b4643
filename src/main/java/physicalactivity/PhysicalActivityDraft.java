package physicalactivity;

import java.time.LocalDateTime;

/**
 * A physical activity session not saved as a log yet: what the log is made of once its activity
 * type is known (app.dispatch2.ReactiveHandler kind 2 builds the PhysicalActivityLog from it).
 */
public class PhysicalActivityDraft {
    /** The distance in meters, or null when the session has none (the log's first field). */
    public final Integer distance;
    /** The duration in minutes. */
    public final long duration;
    /** The energy in kcal, or null when the session has none. */
    public final Float calories;
    /** The name the log is shown under. */
    public final String name;
    public final LocalDateTime startTime;

    public PhysicalActivityDraft(Integer distance, long duration, Float calories, String name, LocalDateTime startTime) {
        this.distance = distance;
        this.duration = duration;
        this.calories = calories;
        this.name = name;
        this.startTime = startTime;
    }

    /** The value of the log's first field (its distance), as the log mappers read it. */
    public Integer getTypeId() {
        return distance;
    }
}
