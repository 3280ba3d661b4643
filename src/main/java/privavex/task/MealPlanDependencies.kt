package privavex.task

import app.callbacks5.ScheduleRepository
import app.privavex.data.PrivaVexMealRepository
import app.mealplan.MealPlanVersionManager
import app.service.PatientStore
import privavex.data.PrivaVexRepository

/**
 * Holder for the repositories; only privaVexMealManager may be null.
 */
internal class MealPlanDependencies(
        val privaVexManager: PrivaVexRepository,
        val privaVexMealManager: PrivaVexMealRepository?,
        val patientManager: PatientStore,
        val mealPlansManager: ScheduleRepository,
        val mealPlanVersionManager: MealPlanVersionManager
)
