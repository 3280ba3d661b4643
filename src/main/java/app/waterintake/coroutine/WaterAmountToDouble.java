/*
 * Reads a water log entry's milliliter quantity as a primitive double. This lets it feed a
 * DoubleStream, for example for a sum, without boxing.
 */
package app.waterintake.coroutine;

import java.util.function.ToDoubleFunction;

import entity.WaterIntakeLogEntity;

public final class WaterAmountToDouble implements ToDoubleFunction<WaterIntakeLogEntity> {
    public static final WaterAmountToDouble INSTANCE = new WaterAmountToDouble();
        @Override public double applyAsDouble(WaterIntakeLogEntity it) {
            return it.quantityInMilliliters;
        }
}
