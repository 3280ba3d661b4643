/*
 * Pairs one intake log with the unit it is shown in; WaterIntakeLogAdapter's diff callback
 * compares both.
 */
package waterintake.ui;

import co.torravel.nutrium.enums.UnitOfMeasurement;

import entity.WaterIntakeLogEntity;

public final class WaterIntakeItem {

    public final WaterIntakeLogEntity log;
    public final UnitOfMeasurement unit;

    public WaterIntakeItem(final WaterIntakeLogEntity log, final UnitOfMeasurement unit) {
        this.log = log;
        this.unit = unit;
    }

}
