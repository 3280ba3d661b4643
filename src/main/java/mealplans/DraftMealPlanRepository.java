package mealplans;

import app.dao2.DaoSession;
import mealplan.view.MealPlanVersion;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The meal plan versions of a draft meal plan, read from the device's store.
 */
public final class DraftMealPlanRepository {
    public final DaoSession daoSession;

    public DraftMealPlanRepository(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /** The stored version with that id; completes empty when none is stored. */
    public Observable<MealPlanVersion> findVersion(long mealPlanVersionId) {
        return Observable.defer(() -> {
            MealPlanVersion version = (MealPlanVersion) daoSession.mealPlanVersionDao.load(mealPlanVersionId);
            return version == null ? Observable.<MealPlanVersion>empty() : Observable.just(version);
        }).subscribeOn(Schedulers.io());
    }
}
