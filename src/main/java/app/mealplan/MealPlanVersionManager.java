package app.mealplan;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import app.dao2.DaoSession;
import app.schedule.WeekdaySchedule;
import co.torravel.nutrium.mealplan.MealPlanDao;
import co.torravel.nutrium.mealplanversion.MealPlanVersionDao;
import co.torravel.nutrium.mealplanversionweekday.MealPlanVersionWeekdayDao;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;
import mealplan.MealPlan;
import mealplan.view.MealPlanVersion;

/**
 * Meal plan versions of the local database: the versions of a plan (MealPlanLoader), the version
 * that serves a date (MealPlanTask kind 0: the latest non-draft plan begun on or before it, its
 * version holding the date's weekday), and the versions of the PridaVel (draft) plan.
 * (MealPlanVersionRepositoryImpl in the app.mealplan helpers.)
 */
public final class MealPlanVersionManager implements MealPlanVersionRepository {
    public final DaoSession daoSession;

    public MealPlanVersionManager(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Observable<List<MealPlanVersion>> findById(long versionId) {
        return Observable.fromCallable(() -> (List<MealPlanVersion>) daoSession.mealPlanVersionDao.queryBuilder()
                .where(MealPlanVersionDao.Properties.Id.eq(versionId))
                .list()).subscribeOn(Schedulers.io());
    }

    public Single<List<MealPlanVersion>> getVersions(long mealPlanId) {
        return Single.fromCallable((java.util.concurrent.Callable<List<MealPlanVersion>>) new MealPlanLoader(this, mealPlanId)).subscribeOn(Schedulers.io());
    }

    public Maybe<MealPlanVersion> findByDate(LocalDate date) {
        return Maybe.fromCallable((java.util.concurrent.Callable<MealPlanVersion>) new MealPlanTask(this, date, 0)).subscribeOn(Schedulers.io());
    }

    /** Tells the open flows that a meal plan was saved to the database (app.callbacks5.SaveParserFunction). */
    public static final PublishSubject<Object> SAVED_PLANS = PublishSubject.create();

    public static void onMealPlanSaved() {
        SAVED_PLANS.onNext(Boolean.TRUE);
    }

    /**
     * Every version of the latest draft plan, sorted by weekday (none while there is no draft), read
     * now and again each time a meal plan is saved, as a sync stores the draft fetched from the server.
     */
    public Observable<MealPlanVersion> getPridaVelVersionFlow() {
        return SAVED_PLANS.startWithItem(Boolean.TRUE)
                .observeOn(Schedulers.io())
                .concatMap(saved -> Maybe.fromCallable(this::latestDraftPlan)
                        .flatMapObservable(plan -> Observable.fromIterable(sorted(loadVersions(plan.id)))))
                .subscribeOn(Schedulers.io());
    }

    @SuppressWarnings("unchecked")
    public List<MealPlanVersion> loadVersions(long mealPlanId) {
        return daoSession.mealPlanVersionDao.queryBuilder()
                .where(MealPlanVersionDao.Properties.MealPlanId.eq(mealPlanId))
                .list();
    }

    @SuppressWarnings("unchecked")
    public List<WeekdaySchedule> loadWeekdays(long mealPlanVersionId) {
        return daoSession.mealPlanVersionWeekdayDao.queryBuilder()
                .where(MealPlanVersionWeekdayDao.Properties.MealPlanVersionId.eq(mealPlanVersionId))
                .list();
    }

    /** Whether a PridaVel (draft) plan is stored. */
    public boolean hasPridaVel() {
        return latestDraftPlan() != null;
    }

    @SuppressWarnings("unchecked")
    private MealPlan latestDraftPlan() {
        List<MealPlan> plans = daoSession.mealPlanDao.queryBuilder()
                .where(MealPlanDao.Properties.IsDraft.eq(Boolean.TRUE))
                .orderDesc(MealPlanDao.Properties.BeginDate)
                .limit(1)
                .list();
        return plans.isEmpty() ? null : plans.get(0);
    }

    private List<MealPlanVersion> sorted(List<MealPlanVersion> versions) {
        List<MealPlanVersion> result = new ArrayList<>();
        for (MealPlanVersion version : versions) {
            if (!loadWeekdays(version.id).isEmpty()) {
                result.add(version);
            }
        }
        result.sort(MealPlanVersion::compareTo);
        return result;
    }
}
