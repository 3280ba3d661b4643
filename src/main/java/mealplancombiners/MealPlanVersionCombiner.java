package mealplancombiners;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.functions.BiFunction;

/**
 * Pairs the details of a meal plan version with its meals (auth.DispatchCallback kind 3).
 */
public final class MealPlanVersionCombiner implements BiFunction<Object, Object, Object> {
    public final Object dependencies;
    public final int kind;

    public MealPlanVersionCombiner(Object dependencies, int kind) {
        this.dependencies = dependencies;
        this.kind = kind;
    }

    @Override
    public Object apply(Object details, Object meals) {
        return new Pair<>(details, meals);
    }
}
