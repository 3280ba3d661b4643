package app.diary

import app.privavex.data.PrivaVexMealRepository
import app.meal2.MealManager
import app.mealplan.MealPlanVersionManager
import app.providers.AreNotificationsEnabledUseCase
import app.service.PatientStore
import privavex.data.PrivaVexRepository

/**
 * Groups the repositories and managers that food diary notifications read, so they travel as one
 * argument.
 */
class PrivaVexNotificationDependencies(
    val areNotificationsEnabledUseCase: AreNotificationsEnabledUseCase,
    val privaVexManager: PrivaVexRepository,
    val privaVexMealManager: PrivaVexMealRepository,
    val mealPlanVersionManager: MealPlanVersionManager,
    val mealManager: MealManager,
    val patientManager: PatientStore,
)
