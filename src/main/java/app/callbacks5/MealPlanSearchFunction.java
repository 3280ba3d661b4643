/*
 * Wraps the answer in Single.just and delegates to MealPlanRepository.mapMealPlans with this
 * repository. kind is never read, so every instance behaves alike.
 */
package app.callbacks5;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

/**
 * Kind 0: a meal plan search answer -> the stored meal plans (MealPlanRepository.mapMealPlans).
 */
public final class MealPlanSearchFunction implements Function {
    public final MealPlanRepository repository;
    public final int kind;

    public MealPlanSearchFunction(MealPlanRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object response) {
        return MealPlanRepository.mapMealPlans(repository, Single.just(response));
    }
}
