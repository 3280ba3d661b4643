/*
 * Combines the repository's getAll and getLatest results into at most one MealPlan, emitted as a
 * Maybe.
 */
package app.di3

import app.callbacks5.ScheduleRepository
import app.conversation2.MultiMapper
import app.notification.ResponseMapper
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import mealplan.MealPlan

class ObserveMealPlans(val mealPlansManager: ScheduleRepository) {

    /**
     * materialize turns each Single's success or error into a Notification value, so an error from
     * either source reaches zip as data instead of aborting it; ResponseMapper.VALUE_PAIR joins
     * both notifications, and MultiMapper.MOST_RECENT maps that value to the Maybe, which may end
     * empty.
     */
    fun observeMealPlans(): Maybe<MealPlan> = Single.zip<Notification<MealPlan>, Notification<MealPlan>, Any>(
        mealPlansManager.getAll().materialize(),
        mealPlansManager.getLatest().materialize(),
        ResponseMapper.VALUE_PAIR as BiFunction<Notification<MealPlan>, Notification<MealPlan>, Any>
    ).flatMapMaybe(MultiMapper.MOST_RECENT as Function<Any, MaybeSource<MealPlan>>)
}
