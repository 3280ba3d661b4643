/*
 * A stateless merge function for two DietEntry values that returns the first one and ignores the
 * second. A duplicate therefore keeps the entry seen earlier.
 */
package app.dao.entity;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

/** Keeps the first of two entries. */
public final class DietEntryFirstSelector implements BinaryOperator<DietEntry> {
	public static final DietEntryFirstSelector INSTANCE = new DietEntryFirstSelector();

	/**
	 * This only delegates to the interface default.
	 */
	@Override public BiFunction andThen(Function function) {
		return BinaryOperator.super.andThen(function);
	}

	@Override public DietEntry apply(DietEntry old, DietEntry newValue) {
		return old;
	}
}
