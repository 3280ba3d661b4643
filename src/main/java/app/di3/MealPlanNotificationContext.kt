/*
 * Holds the meal-plan week-day manager and application context as plain constructor properties.
 */
package app.di3

import android.content.Context
import app.recipe.factory.MealPlanVersionWeekDayManager

class MealPlanNotificationContext(
    val mealPlanVersionWeekDayManager: MealPlanVersionWeekDayManager,
    @JvmField val appContext: Context,
)
