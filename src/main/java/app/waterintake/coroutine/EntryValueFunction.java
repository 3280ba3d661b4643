/*
 * Maps a map entry to the milliliter quantity of its WaterIntakeLogEntity, returned as an Object.
 * The key is ignored.
 */
package app.waterintake.coroutine;

import java.util.function.Function;

import java.util.Map;

import entity.WaterIntakeLogEntity;

public final class EntryValueFunction implements Function<Map.Entry<?, WaterIntakeLogEntity>, Object> {
    public static final EntryValueFunction INSTANCE = new EntryValueFunction();
        @Override public Object apply(Map.Entry<?, WaterIntakeLogEntity> it) {
            // A null entry value throws a NullPointerException here.
            return it.getValue().quantityInMilliliters;
        }
}
