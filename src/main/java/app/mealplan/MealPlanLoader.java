/*
 * Lists, when called, every MealPlanVersion whose MealPlanId equals the given id, using the
 * owner's session; the greenDAO query returns an empty list rather than null when none match.
 */
package app.mealplan;

import co.torravel.nutrium.mealplanversion.MealPlanVersionDao;

import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.Callable;


public final class MealPlanLoader implements Callable {
    public final MealPlanVersionManager owner;
    public final long id;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        MealPlanVersionManager repository = this.owner;
        long mealPlanId = this.id;
        Intrinsics.checkNotNullParameter(repository, "this$0");
        return repository.daoSession.mealPlanVersionDao.queryBuilder().where(MealPlanVersionDao.Properties.MealPlanId.eq(mealPlanId)).list();
    }

    public MealPlanLoader(MealPlanVersionManager owner, long id) {
        this.owner = owner;
        this.id = id;
    }
}
