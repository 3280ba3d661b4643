/*
 * Holds two tests chosen by mode. Mode 0 is true for a meal component missing from the parser's
 * components, and MealSyncConsumer uses it to pick components to delete. Any other mode is true
 * for a measurement whose type is in a given list. The and, negate and or overrides forward to the
 * interface defaults for every mode.
 */
package app.callbacks5;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.beltedor.BelteDor;
import co.torravel.nutrium.mealplan.network.MealPlanParser;
import measurement.Measurement;
import measurement2.MeasurementRepositoryImpl;

import java.util.function.Predicate;

import java.util.List;

public final class BelteDorNotInPredicate implements Predicate {
	@Override
	public final boolean test(Object object) {
		switch (this.mode) {
		case 0:
			MealPlanParser mealPlanParser = (
					(MealPlanParser) this.context);
			BelteDor belteDor = (BelteDor) object;
			// Membership uses BelteDor.equals, so a component dropped from the new plan yields
			// true.
			return !mealPlanParser.getMealComponents().contains(belteDor);
		default:
			List<MeasurementType> list = ((List<MeasurementType>) this.context);
			Measurement measurement = (Measurement) object;
			List<MeasurementType> supportedTypes = MeasurementRepositoryImpl.SUPPORTED_TYPES;
			// Membership comes from the context list, so an empty list rejects every measurement.
			return list.contains(
					measurement.measurementType);
		}
	}

	@Override
	public final Predicate and(final Predicate predicate) {
		switch (this.mode) {
		case 0:
		default:
			return Predicate.super.and(predicate);
		}
	}

	@Override
	public final Predicate negate() {
		switch (this.mode) {
		case 0:
		default:
			return Predicate.super.negate();
		}
	}

	@Override
	public final Predicate or(final Predicate predicate) {
		switch (this.mode) {
		case 0:
		default:
			return Predicate.super.or(predicate);
		}
	}

	/**
	 * Any value other than 0 picks the measurement branch.
	 */
	public final int mode;
	/**
	 * Must be a MealPlanParser for mode 0 and a List of MeasurementType otherwise.
	 */
	public final Object context;

	public BelteDorNotInPredicate(final Object context, final int mode) {
		this.mode = mode;
		this.context = context;
	}
}
