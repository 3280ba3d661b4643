/*
 * Holds one water intake's id, date and millilitres. It is built directly or from a stored
 * WaterIntakeLogEntity, and its equality compares all three fields.
 */
package intake;

import java.util.Date;
import java.util.Objects;

import entity.WaterIntakeLogEntity;

/**
 * One logged water intake as the water screens show it: when, and how much in milliliters.
 */
public final class WaterIntakeLog {
    public final Long id;
    public final Date date;
    public final float quantityInMilliliters;

    public WaterIntakeLog(Long id, Date date, float quantityInMilliliters) {
        this.id = id;
        this.date = date;
        this.quantityInMilliliters = quantityInMilliliters;
    }

    /**
     * Copies the entity's three fields as they are; a null entity fails here with
     * NullPointerException.
     */
    public WaterIntakeLog(WaterIntakeLogEntity entity) {
        this(entity.id, entity.date, entity.quantityInMilliliters);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof WaterIntakeLog)) {
            return false;
        }
        WaterIntakeLog log = (WaterIntakeLog) other;
        // Float.compare counts two NaN quantities as equal and 0.0 and -0.0 as different, unlike
        // ==. Objects.equals lets a null id or date match another null.
        return Float.compare(quantityInMilliliters, log.quantityInMilliliters) == 0
                && Objects.equals(id, log.id) && Objects.equals(date, log.date);
    }

    @Override
    public int hashCode() {
        // The quantity is boxed to a Float, whose hash agrees with Float.compare, so logs that are
        // equal get equal hashes.
        return Objects.hash(id, date, quantityInMilliliters);
    }
}
