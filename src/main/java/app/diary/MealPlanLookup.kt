package app.diary

import app.callbacks5.ScheduleRepository
import io.reactivex.rxjava3.core.Maybe

/** Looks a meal plan up by its id in the schedule store (the day flow's lookup step). */
class MealPlanLookup(private val mealPlanManager: ScheduleRepository) {
    fun getById(id: Long) = mealPlanManager.findById(id)
}
