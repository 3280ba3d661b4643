package app.mealplan;

import java.util.concurrent.Callable;

import ri.Preconditions;

/**
 * Callable that looks up meal plan versions by meal plan id through the repository's session, so
 * the lookup can run off the caller's thread.
 */
public final class MealPlanLoader implements Callable {
    public final MealPlanVersionRepositoryImpl owner;
    public final long id;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        MealPlanVersionRepositoryImpl repository = this.owner;
        long mealPlanId = this.id;
        Preconditions.checkNotNullParameter(repository, "this$0");
        return repository.daoSession.mealPlanVersionDao.findByMealPlanId(mealPlanId);
    }

    public MealPlanLoader(MealPlanVersionRepositoryImpl owner, long id) {
        this.owner = owner;
        this.id = id;
    }
}
