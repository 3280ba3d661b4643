package app.di3

import app.callbacks5.ScheduleRepository
import app.conversation2.MultiMapper
import app.notification.ResponseMapper
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import mealplan.MealPlan

/**
 * Combines all meal plans with the latest one and may yield none.
 */
class ObserveMealPlans(val mealPlansManager: ScheduleRepository) {

    /**
     * Both getAll and getLatest must emit; toSingle fails the zip if either is empty.
     */
    fun observeMealPlans(): Maybe<MealPlan> = Single.zip(
        mealPlansManager.getAll().toSingle(),
        mealPlansManager.getLatest().toSingle(),
        ResponseMapper.COMBINE_MEAL_PLANS
    ).flatMapMaybe(MultiMapper.LATEST_CONVERSATION)
}
