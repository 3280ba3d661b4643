/*
 * apply ignores kind and repository. It treats each item as a list of MealPlanParser and collects
 * each parser's meal plan, keeping the list order.
 */
package app.callback;

import java.util.ArrayList;
import java.util.List;

import co.torravel.nutrium.mealplan.network.MealPlanParser;
import io.reactivex.rxjava3.functions.Function;
import mealplan.MealPlan;

/**
 * Kind 4 (app.callbacks5.MealPlanRepository.mapMealPlans): the stored parsers -> their meal plans.
 */
public final class RepositoryFunction implements Function {
    public final Object repository;
    public final int kind;

    public RepositoryFunction(Object repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object apply(Object obj) {
        // An empty input list gives an empty result, and a null input throws NullPointerException
        // in the loop.
        List<MealPlan> mealPlans = new ArrayList<>();
        for (MealPlanParser parser : (List<MealPlanParser>) obj) {
            mealPlans.add(parser.getMealPlan());
        }
        return mealPlans;
    }
}
