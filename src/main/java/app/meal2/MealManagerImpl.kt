/*
 * Reads meals from the local DAO session and fetches single meals from the network service,
 * storing each before returning it. Local reads run on the IO scheduler. A fetched meal is written
 * and then loaded back on the single scheduler, so callers get the stored row rather than the
 * network object.
 */
package app.meal2

import app.dao2.DaoSession
import app.meal.model.Meal
import co.torravel.nutrium.meal.network.MealService
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class MealManagerImpl(
    private val daoSession: DaoSession,
    private val mealService: MealService
) : MealManager {

    override fun loadCurrentMeal(): Maybe<Meal> =
        Maybe.fromCallable<Meal> { daoSession.mealDao.queryBuilder().limit(1).unique() as Meal? }.subscribeOn(Schedulers.io())

    /**
     * Empty when the day has no stored meals; otherwise the first row the day query returns.
     */
    override fun getFirstMealForDay(day: Long): Maybe<Meal> = getMealsForDay(day).flatMapMaybe { meals ->
        if (meals.isEmpty()) Maybe.empty<Meal>() else Maybe.just(meals.first())
    }

    override fun fetchMeal(patientId: Long, mealId: Long, mealPlanVersionId: Long): Single<Meal> =
        mealService.getMeal(patientId, mealPlanVersionId, mealId)
            .map { meal ->
                meal.mealPlanVersionId = mealPlanVersionId
                // The meal plan version id is set first so it is stored. insertOrReplace returns
                // the row id, which the last map loads back.
                daoSession.mealDao.insertOrReplace(meal)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.single())
            .map { mealRowId -> daoSession.mealDao.load(mealRowId) as Meal }

    override fun getMeal(mealId: Long): Maybe<Meal> =
        Maybe.fromCallable<Meal> { daoSession.mealDao.load(mealId) as Meal? }.subscribeOn(Schedulers.io())

    override fun getMealsForDay(day: Long): Single<List<Meal>> {
        return Single
            .fromCallable { daoSession.mealDao.queryRaw("WHERE DAY = ?", day.toString()) as List<Meal> }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Emits a count only when the day has at least one meal, since it maps over
     * observeMealsForDay, which is empty otherwise. The count then comes from a second, full day
     * query.
     */
    override fun countMeals(day: Long) =
            observeMealsForDay(day)
                .map { daoSession.mealDao.queryRaw("WHERE DAY = ?", day.toString()).size }
                .subscribeOn(Schedulers.io())

    /**
     * Empty when no row matches, because fromCallable completes without a value when the callable
     * returns null.
     */
    override fun observeMealsForDay(day: Long) =
            Maybe
                    .fromCallable<Meal> { daoSession.mealDao.queryRaw("WHERE DAY = ? LIMIT 1", day.toString()).firstOrNull() as Meal? }
                    .subscribeOn(Schedulers.io())
}
