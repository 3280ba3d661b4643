/*
 * Mode 0 keeps meal components present in the parser's components; any other mode keeps diet
 * entries whose id is not in a given list. MealSyncConsumer pairs mode 0 with
 * BelteDorNotInPredicate mode 0, so each component of a meal goes to exactly one of updating or
 * deleting. Composition methods forward to the interface defaults.
 */
package app.callbacks5;

import app.dao.entity.DietEntry;
import co.torravel.nutrium.beltedor.BelteDor;
import co.torravel.nutrium.mealplan.network.MealPlanParser;

import java.util.function.Predicate;

import java.util.List;

public final class BelteDorPredicate implements Predicate {
	@Override
	public final boolean test(Object object) {
		switch (this.mode) {
		case 0:
			MealPlanParser mealPlanParser = (
					(MealPlanParser) this.context);
			BelteDor belteDor = (BelteDor) object;
			// Complement of BelteDorNotInPredicate mode 0; a component passes exactly one of
			// the two.
			return mealPlanParser.getMealComponents().contains(belteDor);
		default:
			// This is an inverted match: with ids [a, b], entry b is rejected and entry c kept,
			// and an empty list keeps every entry.
			return !((List<String>) this.context).contains(
					((DietEntry) object).id);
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
	 * Only 0 is distinct; every other value picks the diet entry branch.
	 */
	public final int mode;
	/**
	 * Must be a MealPlanParser for mode 0 and a List of String otherwise.
	 */
	public final Object context;

	public BelteDorPredicate(final Object context, final int mode) {
		this.mode = mode;
		this.context = context;
	}
}
