package app.meal2

import app.meal.model.Meal
import io.reactivex.Maybe
import io.reactivex.Single

interface MealManager {

    fun loadCurrentMeal(): Maybe<Meal>

    fun getFirstMealForDay(day: Long): Maybe<Meal>

    fun fetchMeal(patientId: Long, mealId: Long, mealPlanVersionId: Long): Single<Meal>

    fun getMealsForDay(day: Long): Single<List<Meal>>

    /**
     * The stored meal with this id; empty when there is none.
     */
    fun getMeal(mealId: Long): Maybe<Meal>

    fun countMeals(day: Long): Maybe<Int>

    /**
     * Emits at most one meal, and completes empty when the day has none.
     */
    fun observeMealsForDay(day: Long): Maybe<Meal>
}
