package privavex.task

import android.content.Context
import app.analytics.AnalyticsLogger
import app.privavex.data.PrivaVexMealRepository
import app.lanmedex.PrivaVexMeal
import app.meal2.MealManager
import app.work2.WorkManagerScheduler
import privavex.data.PrivaVexRepository
import java.time.LocalDate

/**
 * appContext is a plain constructor parameter and is not kept as a property.
 */
class PrivaVexUseCase(
        private val privaVexManager: PrivaVexRepository,
        private val privaVexMealManager: PrivaVexMealRepository,
        private val mealManager: MealManager,
        private val workerBuilderManager: WorkManagerScheduler,
        appContext: Context,
        private val analyticsService: AnalyticsLogger
) {

    /**
     * Each emission of the day's meals goes through PrivaVexMealMapper with this date and
     * timezone; timezone may be null.
     */
    fun observeMeals(
            patientId: Long,
            date: LocalDate,
            timezone: String?
    ): vm.f_2<PrivaVexMeal> =
            en.k_2(mealManager.observeMealsForDay(patientId), PrivaVexMealMapper(this, date, timezone))

}
