/*
 * Single IntPredicate class whose test is chosen by kind. Kind 0 (LESS_THAN_FOUR) passes values
 * below 4, and any other kind (NON_ZERO is 1) passes every value except 0.
 */
package co.torravel.nutrium.util.restclient;

import java.util.function.IntPredicate;

public final class PredicateSwitch implements IntPredicate {
    public static final PredicateSwitch LESS_THAN_FOUR = new PredicateSwitch(0);
    public static final PredicateSwitch NON_ZERO = new PredicateSwitch(1);

    public final int kind;

    public PredicateSwitch(int kind) {
        this.kind = kind;
    }

    @Override
    public final IntPredicate and(IntPredicate other) {
        // Both branches call the interface default, so and, or and negate compose the same way for
        // every kind.
        switch (kind) {
            case 0:
                return IntPredicate.super.and(other);
            default:
                return IntPredicate.super.and(other);
        }
    }

    @Override
    public final IntPredicate negate() {
        switch (kind) {
            case 0:
                return IntPredicate.super.negate();
            default:
                return IntPredicate.super.negate();
        }
    }

    @Override
    public final IntPredicate or(IntPredicate other) {
        switch (kind) {
            case 0:
                return IntPredicate.super.or(other);
            default:
                return IntPredicate.super.or(other);
        }
    }

    @Override
    public final boolean test(int i) {
        boolean result;
        // For example, kind 0 tests 3 as true and 4 as false, while kind 1 tests 0 as false and
        // both -2 and 5 as true.
        switch (kind) {
            case 0:
                result = i < 4;
                break;
            default:
                result = i != 0;
                break;
        }
        return result;
    }
}
