package diary;

import java.time.LocalDate;
import java.util.List;

import app.callbacks5.MealPlanRepository;
import app.conversation3.MealPlanFunction;
import app.conversation3.ShoppingListFunction;
import app.meal.model.Meal;
import app.privavex.PrivaVexEntity;
import app.privavex.data.PrivaVexMealRepository;
import io.reactivex.rxjava3.core.Single;
import mealplan.view.MealPlanVersion;

/**
 * The food diary's meals of a day: the meals of the meal plan version in force (MealPlanFunction
 * kind 1) and, per meal, whether the patient's diary entry of that day has it (ShoppingListFunction
 * kind 1).
 */
public final class DiaryMealsInteractor {
    public final MealPlanRepository mealPlanRepository;
    public final PrivaVexMealRepository privaVexMealRepository;

    public DiaryMealsInteractor(MealPlanRepository mealPlanRepository, PrivaVexMealRepository privaVexMealRepository) {
        this.mealPlanRepository = mealPlanRepository;
        this.privaVexMealRepository = privaVexMealRepository;
    }

    /** The version's meals on the given date. */
    @SuppressWarnings("unchecked")
    public final Single<List<Object>> getMealsForDate(MealPlanVersion version, LocalDate date) {
        return (Single<List<Object>>) new MealPlanFunction(this, date, 1).apply(version);
    }

    /** The meal as the diary entry shows it. */
    public final Object getMealEntry(PrivaVexEntity privaVex, Meal meal) {
        return new ShoppingListFunction(this, privaVex, 1).apply(meal);
    }
}
