package mealplans

import app.callbacks5.ScheduleRepository
import io.reactivex.rxjava3.core.Observable
import mealplan.MealPlan

/** The patient's latest meal plan; completes empty when there is none. */
class MealPlansManager(private val scheduleRepository: ScheduleRepository) {

    fun observeMealPlan(): Observable<MealPlan> = scheduleRepository.getLatest().toObservable()
}
