/*
 * Runs every notification-scheduling step in a fixed order and reports a Boolean. execute sets
 * sync with the force flag, then schedules water intake, meal plan and PrivaVex reminder
 * notifications. It then runs EventHandler with kind 3 on the current patient id, and finally
 * emits the result of ScheduleNotificationsCallable with kind 0.
 */
package app.di3

import app.callbacks5.ScheduleRepository
import app.diary.PrivaVexNotificationScheduler
import app.service.PatientStore
import app.dispatch2.EventHandler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import preferences.PreferencesStore
import recipe.RecipeManager
import app.waterintake2.ScheduleDailyWaterIntakeNotificationsUseCase
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

class ScheduleNotificationsUseCase(
    val patientManager: PatientStore,
    @JvmField val mealPlansManager: ScheduleRepository,
    @JvmField val recipeManager: RecipeManager,
    @JvmField val sharedPreferences: PreferencesStore,
    val scheduleDailyWaterIntakeNotificationsUseCase: ScheduleDailyWaterIntakeNotificationsUseCase,
    val scheduleMealPlanNotificationsUseCase: ScheduleMealPlanNotificationsUseCase,
    val schedulePrivaVexReminderNotificationsUseCase: PrivaVexNotificationScheduler
) {

    /**
     * Each andThen step starts only after the previous one completes, so a failure stops the
     * remaining steps and onErrorResumeNext turns it into false. The meal plan step completes on
     * its own errors, so a failure there never yields false. observeOn(io) moves every step after
     * setSyncEnabled onto the io scheduler.
     */
    fun execute(
        force: Boolean
    ): Single<Boolean> = mealPlansManager
        .setSyncEnabled(force)
        .observeOn(Schedulers.io())
        .andThen(scheduleDailyWaterIntakeNotificationsUseCase.execute())
        .andThen(scheduleMealPlanNotificationsUseCase.execute())
        .andThen(schedulePrivaVexReminderNotificationsUseCase.flowSchedule())
        .andThen(
            patientManager.getCurrentId().flatMapCompletable(EventHandler(this, 3) as Function<Long, CompletableSource>)
        )
        .andThen(
            Single.fromCallable(ScheduleNotificationsCallable(this, 0))
                .subscribeOn(Schedulers.io())
        )
        .onErrorResumeNext { Single.just(false) }
}
