/*
 * Loads one meal plan by its id through the repository's meal plan DAO when called. The result is
 * null if no row has that key.
 */
package app.callbacks5;

import java.util.concurrent.Callable;

import mealplan.MealPlan;

public final class MealPlanLoader implements Callable {
    public final long id;
    public final MealPlanRepository repository;

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        MealPlanRepository mealPlanRepository = this.repository;
        long id = this.id;
        return (MealPlan) mealPlanRepository.daos.mealPlanDao.load(Long.valueOf(id));
    }

    public MealPlanLoader(MealPlanRepository mealPlanRepository, long id) {
        this.repository = mealPlanRepository;
        this.id = id;
    }
}
