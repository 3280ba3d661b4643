/*
 * Loads a meal plan meal on the io scheduler, resolves the day's diary, and finds or creates the
 * diary meal within it. It then writes the diary meal's flags and the diary's remote flag to the
 * database. Each step runs only after the step before it gives a value.
 */
package privavex;

import app.dao2.DaoSession;
import app.lanmedex.PrivaVexMeal;
import app.meal.model.Meal;
import app.privavex.PrivaVexEntity;
import app.privavex.data.PrivaVexMealRepository;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.time.LocalDate;

import privavex.data.PrivaVexRepository;

/**
 * Marks a meal plan meal as followed on a day: the day's diary (made when missing) gets a diary
 * meal for it (made when missing), shown as not skipped and waiting for the next diary sync.
 * Empty when the meal plan meal is unknown.
 */
public final class MarkPrivaVexMealAsFollowedUseCase {
    public final DaoSession daoSession;
    public final PrivaVexRepository privaVexRepository;
    public final PrivaVexMealRepository privaVexMealRepository;

    public MarkPrivaVexMealAsFollowedUseCase(DaoSession daoSession, PrivaVexRepository privaVexRepository,
            PrivaVexMealRepository privaVexMealRepository) {
        this.daoSession = daoSession;
        this.privaVexRepository = privaVexRepository;
        this.privaVexMealRepository = privaVexMealRepository;
    }

    public Maybe<PrivaVexMeal> execute(long mealId, LocalDate date, String source) {
        // Maybe.fromCallable completes empty when load returns null, so an unknown meal id skips
        // every later step. findMeal falls back to createMeal only when it completes empty.
        return Maybe.fromCallable(() -> (Meal) daoSession.mealDao.load(mealId))
                .subscribeOn(Schedulers.io())
                .flatMap(meal -> diaryOf(meal, date)
                        .flatMapMaybe(diary -> privaVexMealRepository.findMeal(mealId, diary.id)
                                .switchIfEmpty(privaVexMealRepository.createMeal(meal, diary.id))
                                .toMaybe()))
                .map(this::markFollowed);
    }

    /**
     * The day's diary is looked up first. Only when that lookup is empty does the diary for the
     * meal's plan version on that date take its place.
     */
    public Single<PrivaVexEntity> diaryOf(Meal meal, LocalDate date) {
        long versionId = meal.mealPlanVersionId;
        return privaVexRepository.observePrivaVex(date)
                .switchIfEmpty(privaVexRepository.observePrivaVexMeal(versionId, date));
    }

    /**
     * The meal is saved with not skipped, visible and not synced. Its diary, loaded by the meal's
     * planId, then has remote cleared and is saved. When that load gives null, only the meal row
     * is written.
     */
    public PrivaVexMeal markFollowed(PrivaVexMeal privaVexMeal) {
        privaVexMeal.isSkipped = false;
        privaVexMeal.isVisible = true;
        privaVexMeal.isSynced = false;
        daoSession.privaVexMealDao.upsert(privaVexMeal);
        PrivaVexEntity diary = (PrivaVexEntity) daoSession.privaVexDao.load(privaVexMeal.planId);
        if (diary != null) {
            diary.remote = false;
            daoSession.privaVexDao.saveEntity(diary);
        }
        return privaVexMeal;
    }
}
