/*
 * Stateless singleton that adds two BigDecimal values, suited to reducing amounts; 1.5 plus 2.25
 * gives 3.75 at the larger scale, and non-BigDecimal arguments throw ClassCastException.
 */
package lanbero;

import java.util.function.BiFunction;

import java.util.function.BinaryOperator;
import java.util.function.Function;

import java.math.BigDecimal;

public final class BigDecimalSumOperator implements BinaryOperator {
    public static final BigDecimalSumOperator INSTANCE = new BigDecimalSumOperator();

    @Override
    public final BiFunction andThen(Function function) {
        return BinaryOperator.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        return ((BigDecimal) obj).add((BigDecimal) obj2);
    }
}
