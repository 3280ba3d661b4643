/*
 * Bundles preferences, meal plan version, meal, water goal and time range source dependencies; the
 * alarm scheduler reads only mealPlanVersionManager.
 */
package app.waterintake2

import app.meal2.MealManager
import app.mealplan.MealPlanVersionManager
import app.waterintake.WaterGoalRepository
import preferences.PreferencesStore

class WaterNotificationTimeRangeDependencies(
    val sharedPreferences: PreferencesStore,
    val mealPlanVersionManager: MealPlanVersionManager,
    val mealManager: MealManager,
    val waterIntakeLogManager: WaterGoalRepository,
    val isWaterNotificationsTimeRangeFromMealPlanUseCase: IsWaterNotificationsTimeRangeFromMealPlanUseCase
)
