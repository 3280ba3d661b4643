/*
 * Builds the work for one diary day. The repository's observation of that date's diary is turned
 * into notifications, and the result is handed to DiaryLoader. DiaryLoader receives this provider,
 * the date-time and the utensils-filter flag, and reads its data sources through the provider's
 * fields.
 */
package app.diary

import app.callbacks5.ScheduleRepository
import app.mealplan.MealPlanVersionManager
import app.service.PatientStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.functions.Function as RxFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import privavex.data.PrivaVexRepository
import app.privavex.PrivaVexEntity
import java.time.LocalDateTime

class PrivaVexDayFlowProvider(
    @JvmField val privaVexManager: PrivaVexRepository,
    @JvmField val mealPlanManager: ScheduleRepository,
    @JvmField val patientManager: PatientStore,
    @JvmField val mealPlanVersionManager: MealPlanVersionManager
) {
    /** The diary repository under the name the day load's interval step reads (app.di.MappingFunction kind 1). */
    @JvmField val privaVexRepository: PrivaVexRepository = privaVexManager

    /** The stored meal plan versions looked up by id (app.notifications.CallbackDispatcher kind 4). */
    @JvmField val dataSource: MealPlanLookup = MealPlanLookup(mealPlanVersionManager)

    /**
     * Because of materialize, a value, an error or an empty result all reach DiaryLoader as a
     * notification instead of ending the chain. The whole chain is subscribed on the computation
     * scheduler.
     */
    fun flowForDate(
        dateTime: LocalDateTime,
        recipesLoadedFromUtensilsFilter: Boolean
    ): Completable = (
        (privaVexManager.observePrivaVex(dateTime.toLocalDate()).materialize())).flatMapCompletable(
        DiaryLoader(
            this,
            dateTime,
            recipesLoadedFromUtensilsFilter
        ) as RxFunction<Notification<PrivaVexEntity>, CompletableSource>
    ).subscribeOn(Schedulers.computation())
}
