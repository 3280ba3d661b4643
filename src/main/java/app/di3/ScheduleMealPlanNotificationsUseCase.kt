/*
 * Schedules meal plan notifications as one Completable. execute first runs PrivaVexQueryCallable
 * with kind 1 on the single scheduler. It then asks ShowMealPlanNotificationsUseCase whether
 * notifications should show and passes that Boolean to DispatchCallback with kind 5, which returns
 * the next Completable. The nested MealPlanDataSource and StoredMealPlans classes load every
 * stored meal plan from the Application's DAO session on the io scheduler.
 */
package app.di3

import android.app.AlarmManager
import android.content.Context
import app.di.factory.MealShiftTimeHolder
import app.work2.ReminderRepository
import auth.DispatchCallback
import privavex.data.PrivaVexQueryCallable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import preferences.PreferencesStore
import androidx.work.WorkManager
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function
import schedule.CalculateInitialDateTimeUseCase

class ScheduleMealPlanNotificationsUseCase(
    val calculateMealNotificationsScheduleInitialDateTimeUseCase: CalculateInitialDateTimeUseCase,
    val getCalreTraShiftTimeInMinutesUseCase: MealShiftTimeHolder,
    val showMealPlanNotificationsUseCase: ShowMealPlanNotificationsUseCase,
    val alarmManager: AlarmManager,
    val workerBuilderManager: ReminderRepository,
    @JvmField val workManager: WorkManager,
    @JvmField val appContext: Context,
    @JvmField val sharedPreferences: PreferencesStore
) {

    /**
     * andThen subscribes shouldShowNotifications only after the callable completes, so if the
     * callable throws, the later steps are skipped. onErrorComplete takes no predicate here, so
     * every error in the chain, from any step, ends it as a normal completion.
     */
    fun execute(): Completable = Completable.fromCallable(PrivaVexQueryCallable(this, 1))
        .subscribeOn(Schedulers.single())
        .andThen(showMealPlanNotificationsUseCase.shouldShowNotifications())
        .flatMapCompletable(DispatchCallback(this, 5) as Function<Boolean, CompletableSource>)
        // errors accepted by the predicate end the chain as completed
        .onErrorComplete()

    /** The stored meal plans, as the scheduling step (auth.DispatchCallback kind 5) reads them. */
    @JvmField
    val mealPlanDataSource = MealPlanDataSource(appContext)

    /** The app's stored meal plans (the Application's DaoSession). */
    class MealPlanDataSource(context: Context) {
        @JvmField
        val mealPlanDao = StoredMealPlans(context)
    }

    /** Every stored meal plan, read on the io scheduler when subscribed. */
    class StoredMealPlans(private val context: Context) {
        /**
         * The Application cast and loadAll both run inside fromCallable, so the database is
         * untouched until subscription. A context whose applicationContext is not that Application
         * class fails as a ClassCastException on the Single, not at construction; the suppression
         * covers the unchecked cast of the loaded list.
         */
        @Suppress("UNCHECKED_CAST")
        fun getAll(): io.reactivex.rxjava3.core.Single<List<mealplan.MealPlan>> =
            io.reactivex.rxjava3.core.Single.fromCallable {
                (context.applicationContext as co.torravel.nutrium.Application).daoSession.mealPlanDao.loadAll() as List<mealplan.MealPlan>
            }.subscribeOn(Schedulers.io())
    }
}
