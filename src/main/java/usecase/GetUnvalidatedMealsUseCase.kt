package usecase

import app.meal.model.Meal
import meal.MealManager
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate

/** The meal plan's meals of today's weekday, for the post-meal check. */
class GetUnvalidatedMealsUseCase(private val mealManager: MealManager) {

    operator fun invoke(): Single<List<Meal>> =
        mealManager.getMealsForDay(LocalDate.now().dayOfWeek.value.toLong())
}
