package app.callbacks3;

import co.torravel.nutrium.enums.UnitOfMeasurement;

import fitness.FitnessSummary;

import io.reactivex.rxjava3.functions.Function;

/**
 * Converts a fitness summary (target) into a unit it gets. Kind 1: a distance, kept in meters, with
 * its target distance, into the chosen distance unit.
 */
public final class SummaryCallback implements Function<Object, Object> {
    public final Object target;
    public final int kind;

    public SummaryCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 1: {
                FitnessSummary summary = (FitnessSummary) target;
                UnitOfMeasurement unit = (UnitOfMeasurement) o;
                UnitOfMeasurement meter = UnitOfMeasurement.METER;
                return FitnessSummary.copy(summary, meter.convert(summary.distance, unit),
                        meter.convert(summary.targetDistance, unit), unit, 1);
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
