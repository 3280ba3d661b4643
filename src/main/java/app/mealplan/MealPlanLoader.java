package app.mealplan;

import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.Callable;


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
        Intrinsics.checkNotNullParameter(repository, "this$0");
        return repository.daoSession.mealPlanVersionDao.findByMealPlanId(mealPlanId);
    }

    public MealPlanLoader(MealPlanVersionRepositoryImpl owner, long id) {
        this.owner = owner;
        this.id = id;
    }
}
