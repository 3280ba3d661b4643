/*
 * Mode 0 keeps meal plan versions missing from the parser's versions, which are the stale ones
 * syncMealPlanDetails deletes; this is the complement of MatchingPredicate mode 0. Any other mode
 * asks the shopping list repository whether a Throwable is a not-found error. Composition methods
 * forward to the interface defaults.
 */
package app.callbacks5;

import co.torravel.nutrium.mealplan.network.MealPlanParser;
import shoppinglistrepository.ShoppingListRepositoryImpl;
import mealplan.view.MealPlanVersion;

import java.util.function.Predicate;

public final class MealPlanVersionPredicate implements Predicate {
	@Override
	public final boolean test(Object object) {
		switch (this.mode) {
		case 0:
			MealPlanParser mealPlanParser = (
					(MealPlanParser) this.context);
			MealPlanVersion version = (MealPlanVersion) object;
			return !mealPlanParser.getMealPlanVersions().contains(version);
		default:
			// In this branch the tested object is an error rather than an entity, so a
			// non-Throwable input throws ClassCastException.
			return ((ShoppingListRepositoryImpl) this.context).isNotFound((Throwable) object);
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

	public final int mode;
	public final Object context;

	public MealPlanVersionPredicate(final Object context, final int mode) {
		this.mode = mode;
		this.context = context;
	}
}
