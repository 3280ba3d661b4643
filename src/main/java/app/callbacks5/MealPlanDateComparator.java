/*
 * Orders meal plan responses by begin date with the newest first, because the second argument's
 * date is compared against the first's.
 */
package app.callbacks5;

import co.torravel.nutrium.mealplan.network.MealPlanResponse;

import java.util.Comparator;
import java.util.Objects;

public final class MealPlanDateComparator implements Comparator {
	@Override
	public final int compare(Object object, Object object2) {
		var mealPlanRepository = this.repository;
		MealPlanResponse mealPlanResponse = (MealPlanResponse) object;
		MealPlanResponse otherMealPlanResponse = (MealPlanResponse) object2;
		Objects.requireNonNull(mealPlanRepository);
		// With an earlier date on a and a later one on b, compare(a, b) is positive, so b sorts
		// first. A null begin date throws.
		return otherMealPlanResponse.getBeginDate().compareTo(
				mealPlanResponse.getBeginDate());
	}

	public final MealPlanRepository repository;

	public MealPlanDateComparator(final MealPlanRepository mealPlanRepository) {
		this.repository = mealPlanRepository;
	}
}
