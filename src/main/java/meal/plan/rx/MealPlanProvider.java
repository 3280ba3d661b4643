package meal.plan.rx;

import app.di3.ObserveMealPlans;
import app.di.factory.MealShiftTimeHolder;
import app.meal2.MealManager;
import app.mealplan.MealPlanRepository;
import app.recipe.factory.RecipeFactory;

/**
 * Creates a {@link MealPlanSourceImpl} from the providers of its dependencies.
 */
public final class MealPlanProvider implements jm.c_2 {
    public final bo.a_2<ObserveMealPlans> source;
    public final bo.a_2<MealShiftTimeHolder> source2;
    public final bo.a_2<MealManager> source3;
    public final bo.a_2<RecipeFactory> source4;
    public final bo.a_2<MealPlanRepository> source5;

    /**
     * Providers are only stored here. Nothing is resolved until get is called.
     */
    public MealPlanProvider(
            bo.a_2<ObserveMealPlans> s1, bo.a_2<MealShiftTimeHolder> s2,
            bo.a_2<MealManager> s3, bo.a_2<RecipeFactory> s4,
            bo.a_2<MealPlanRepository> s5) {
        this.source = s1;
        this.source2 = s2;
        this.source3 = s3;
        this.source4 = s4;
        this.source5 = s5;
    }

    /**
     * Each call runs get on all five providers and builds a new MealPlanSourceImpl. The arguments
     * follow the constructor's parameter order.
     */
    @Override public Object get() {
        return new MealPlanSourceImpl(
                source.get(), source2.get(), source3.get(),
                source4.get(), source5.get());
    }
}
