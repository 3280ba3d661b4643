package mappers;

import co.torravel.nutrium.enums.UnitOfMeasurement;

import entity.WaterIntakeLogEntity;

import io.reactivex.rxjava3.functions.Function;

import waterintake.ui.WaterIntakeItem;

/**
 * Pairs an entry with a value it is shown with; kind 12: a water log with the unit its amount is
 * shown in (a row of the water log list).
 */
public final class EntryMapper implements Function<Object, Object> {
    public final Object entry;
    public final int kind;

    public EntryMapper(Object entry, int kind) {
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 12:
                return new WaterIntakeItem((WaterIntakeLogEntity) entry, (UnitOfMeasurement) value);
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
