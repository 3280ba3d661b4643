/*
 * Turns one meal plan response into a freshly filled MealPlanParser. Each call builds a new
 * parser, so results from different responses never mix.
 */
package app.callbacks5;

import co.torravel.nutrium.mealplan.network.MealPlanParser;
import co.torravel.nutrium.mealplan.network.MealPlanResponse;

import java.util.function.Function;

import java.util.Objects;

public final class MealPlanParsingFunction
		implements Function {
	@Override
	public final Object apply(Object object) {
		var mealPlanRepository = this.repository;
		MealPlanResponse mealPlanResponse = (MealPlanResponse) object;
		Objects.requireNonNull(mealPlanRepository);
		var mealPlanParser = new MealPlanParser();
		// parseMealPlan fills the parser's lists, which the storing consumers then read through
		// its getters.
		mealPlanParser.parseMealPlan(mealPlanResponse);
		return mealPlanParser;
	}

	public final MealPlanRepository repository;

	public MealPlanParsingFunction(final MealPlanRepository mealPlanRepository) {
		this.repository = mealPlanRepository;
	}
}
