package waterlog;

import co.torravel.nutrium.enums.UnitOfMeasurement;

import intake.WaterIntakeLog;

import java.util.Objects;

/**
 * A row of the water intake list: the log and its quantity in the unit the patient reads volumes
 * in.
 */
public final class WaterIntakeLogItem {
    public final WaterIntakeLog log;
    public final UnitOfMeasurement unitOfMeasurement;
    public final float quantity;

    public WaterIntakeLogItem(WaterIntakeLog log, UnitOfMeasurement unitOfMeasurement) {
        this.log = log;
        this.unitOfMeasurement = unitOfMeasurement;
        this.quantity = UnitOfMeasurement.MILLILITER.convert(log.quantityInMilliliters, unitOfMeasurement);
    }

    /** The quantity with the unit's symbol, e.g. "250 ml". */
    public String getQuantityText() {
        return Math.round(quantity) + " " + unitOfMeasurement.getSymbol();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof WaterIntakeLogItem)) {
            return false;
        }
        WaterIntakeLogItem item = (WaterIntakeLogItem) other;
        return Objects.equals(log, item.log) && unitOfMeasurement == item.unitOfMeasurement;
    }

    @Override
    public int hashCode() {
        return Objects.hash(log, unitOfMeasurement);
    }
}
