package app.diary

import app.di3.ObserveMealPlans
import app.meal2.MealManager
import app.mealplan.MealPlanVersionManager
import app.recipe.factory.MealPlanVersionWeekDayManager

/**
 * Groups the collaborators needed to build meal plan notifications, passed as one argument.
 */
class MealPlanNotificationsDependencies(
    @JvmField val getMealPlanForNotificationsUseCase: ObserveMealPlans,
    @JvmField val mealManager: MealManager,
    @JvmField val mealPlanVersionWeekDayManager: MealPlanVersionWeekDayManager,
    @JvmField val mealPlanVersionManager: MealPlanVersionManager
) {
    /** A meal plan version's details, read through mealPlanVersionManager. */
    @JvmField
    val detailsRepository = mealplandetails.MealPlanVersionDetailsRepository(mealPlanVersionManager)

    /** A meal plan version's meals, read through the meal plans' repository (the app's one is MealPlanRepository). */
    @JvmField
    val mealsRepository = mealplanmeals.MealPlanMealsRepository(
        getMealPlanForNotificationsUseCase.mealPlansManager as app.callbacks5.MealPlanRepository
    )
}
