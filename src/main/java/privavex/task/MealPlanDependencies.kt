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
        @JvmField val privaVexManager: PrivaVexRepository,
        @JvmField val privaVexMealManager: PrivaVexMealRepository?,
        @JvmField val patientManager: PatientStore,
        @JvmField val mealPlansManager: ScheduleRepository,
        @JvmField val mealPlanVersionManager: MealPlanVersionManager
)
