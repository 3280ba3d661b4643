/*
 * Filters by whether a field of the input is set, not the input itself: kind 0 checks a
 * Measurement's value and any other kind checks a PhysicalActivityLog's steps. INSTANCE is the
 * same object as logNonNull, so code using either gets identical results. The and, or and negate
 * overrides delegate to the interface defaults in every branch.
 */
package app.callbacks2;

import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypeDetailsViewModel;

import java.util.function.Predicate;

import measurement.Measurement;

import activitylog.PhysicalActivityLog;

import java.util.HashMap;

/**
 * A predicate that checks if a value is not null.
 */
public final class NonNullPredicate implements Predicate {

    /**
     * Kind 0 keeps only measurements whose value is present.
     */
    public static final NonNullPredicate nonNull = new NonNullPredicate(0);
    public static final NonNullPredicate logNonNull = new NonNullPredicate(1);
    /** The logs' steps check under the name the fitness totals use (app.dispatch2.ActionDispatcher). */
    public static final NonNullPredicate INSTANCE = logNonNull;
    public final int kind;

    public NonNullPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final Predicate and(Predicate other) {
        Predicate result;
        switch (kind) {
            case 0: {
                result = Predicate.super.and(other);
                break;
            }
            default: {
                result = Predicate.super.and(other);
                break;
            }
        }

        return result;
    }

    @Override
    public final Predicate negate() {
        Predicate result;
        switch (kind) {
            case 0: {
                result = Predicate.super.negate();
                break;
            }
            default: {
                result = Predicate.super.negate();
                break;
            }
        }

        return result;
    }

    @Override
    public final Predicate or(Predicate other) {
        Predicate result;
        switch (kind) {
            case 0: {
                result = Predicate.super.or(other);
                break;
            }
            default: {
                result = Predicate.super.or(other);
                break;
            }
        }

        return result;
    }

    @Override
    public final boolean test(Object input) {
        boolean result;
        switch (kind) {
            case 0: {
                Measurement measurement = (Measurement) input;
                HashMap scopeCount = MeasurementTypeDetailsViewModel.scopeCount;
                // A null input throws NullPointerException before the field is read, and an input
                // of another type throws ClassCastException.
                result = measurement.value != null;
                break;
            }
            default: {
                // Example: a log with 8000 steps passes and one with null steps fails.
                result = ((PhysicalActivityLog) input).steps != null;
                break;
            }
        }

        return result;
    }
}
