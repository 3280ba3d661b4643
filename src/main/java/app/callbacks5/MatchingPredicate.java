/*
 * Mode 0 keeps meal plan versions still present in the parser's versions, and syncMealPlanDetails
 * uses it to choose versions to reconcile rather than delete. Any other mode keeps cart items for
 * the same product as a reference item that still have a positive quantity. Composition methods
 * forward to the interface defaults.
 */
package app.callbacks5;

import co.torravel.nutrium.mealplan.network.MealPlanParser;
import co.torravel.nutrium.productcartitem.ProductCartItem;
import mealplan.view.MealPlanVersion;

import java.util.function.Predicate;

public final class MatchingPredicate implements Predicate {
	@Override
	public final boolean test(Object object) {
		switch (this.mode) {
		case 0:
			MealPlanParser mealPlanParser = (
					(MealPlanParser) this.context);
			MealPlanVersion version = (MealPlanVersion) object;
			// Relies on MealPlanVersion.equals to match stored and parsed versions.
			return mealPlanParser.getMealPlanVersions().contains(version);
		default:
			ProductCartItem productCartItem = (
					(ProductCartItem) this.context);
			var otherProductCartItem = (ProductCartItem) object;
			// The tested item's product id must be non-null, since equals is called on it. An item
			// with the same product but quantity 0 still gives false.
			return otherProductCartItem.getProduct().id.equals(
							productCartItem.getProduct().id)
					&& otherProductCartItem.quantity > 0;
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
	 * Picks the version branch for 0 and the cart item branch otherwise.
	 */
	public final int mode;
	/**
	 * Must be a MealPlanParser for mode 0 or the reference ProductCartItem otherwise.
	 */
	public final Object context;

	public MatchingPredicate(final Object context, final int mode) {
		this.mode = mode;
		this.context = context;
	}
}
