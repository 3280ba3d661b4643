package privavex.task

import android.content.Context
import app.analytics.AnalyticsLogger
import app.privavex.data.PrivaVexMealRepository
import app.lanmedex.PrivaVexMeal
import app.meal2.MealManager
import app.work2.WorkManagerScheduler
import privavex.data.PrivaVexRepository
import java.time.LocalDate
import app.meal.model.Meal
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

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
    ): Maybe<PrivaVexMeal> =
            (Maybe.fromCallable<Meal> { mealManager.observeMealsForDay(patientId).blockingGet() }).flatMap(PrivaVexMealMapper(this, date, timezone))

    /** The diary meal of a meal plan meal on a day; empty when the day has no diary or no such meal. */
    internal fun findDiaryMeal(meal: Meal, date: LocalDate): Maybe<PrivaVexMeal> =
            privaVexManager.observePrivaVex(date).flatMap { diary -> privaVexMealManager.findMeal(meal.id!!, diary.id!!) }

}

/**
 * A meal plan meal of the day -> its diary meal on [date] ([timezone] is the patient's, may be null).
 */
class PrivaVexMealMapper(
        val useCase: PrivaVexUseCase,
        val date: LocalDate,
        val timezone: String?
) : Function<Meal, MaybeSource<PrivaVexMeal>> {
    override fun apply(meal: Meal): MaybeSource<PrivaVexMeal> = useCase.findDiaryMeal(meal, date)
}
