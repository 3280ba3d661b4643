/*
 * Dagger factory that builds a new MealPlanSourceImpl on every get() call. Each of its five
 * dependencies is resolved from its provider at that moment.
 */
package meal.plan.rx;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.di3.ObserveMealPlans;
import app.di.factory.MealShiftTimeHolder;
import app.meal2.MealManager;
import app.callbacks5.MealPlanRepository;
import app.recipe.factory.RecipeFactory;

/**
 * Creates a {@link MealPlanSourceImpl} from the providers of its dependencies.
 */
public final class MealPlanProvider implements Factory {
    /**
     * The five providers are passed to the MealPlanSourceImpl constructor by position in
     * source-to-source5 order, so that order must match the constructor's parameter order.
     */
    public final Provider<ObserveMealPlans> source;
    public final Provider<MealShiftTimeHolder> source2;
    public final Provider<MealManager> source3;
    public final Provider<RecipeFactory> source4;
    public final Provider<MealPlanRepository> source5;

    public MealPlanProvider(
            Provider<ObserveMealPlans> s1, Provider<MealShiftTimeHolder> s2,
            Provider<MealManager> s3, Provider<RecipeFactory> s4,
            Provider<MealPlanRepository> s5) {
        this.source = s1;
        this.source2 = s2;
        this.source3 = s3;
        this.source4 = s4;
        this.source5 = s5;
    }

    /**
     * Nothing is cached here. Whether a dependency is shared between instances depends on what
     * each provider's get() returns.
     */
    @Override public Object get() {
        return new MealPlanSourceImpl(
                source.get(), source2.get(), source3.get(),
                source4.get(), source5.get());
    }
}
