package app.diary

import app.mealplan.MealPlanVersionManager
import io.reactivex.rxjava3.core.Maybe
import mealplan.view.MealPlanVersion

/** Looks a meal plan version up by its id among the stored ones (the day flow's lookup step). */
class MealPlanLookup(private val mealPlanVersionManager: MealPlanVersionManager) {
    fun getById(id: Long): Maybe<MealPlanVersion> = mealPlanVersionManager.findById(id).flatMapIterable { it }.firstElement()
}
