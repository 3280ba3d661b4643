package app.di3

import app.callbacks5.ScheduleRepository
import app.diary.PrivaVexNotificationScheduler
import app.service.PatientStore
import auth.WorkerFunctions
import app.dispatch2.EventHandler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import preferences.PreferencesStore
import recipes.RecipeManager
import water.ScheduleDailyWaterIntakeNotificationsUseCase

/**
 * Reschedules every notification kind after the notifications setting changes.
 */
class ScheduleNotificationsUseCase(
    val patientManager: PatientStore,
    val mealPlansManager: ScheduleRepository,
    val recipeManager: RecipeManager,
    val sharedPreferences: PreferencesStore,
    val scheduleDailyWaterIntakeNotificationsUseCase: ScheduleDailyWaterIntakeNotificationsUseCase,
    val scheduleMealPlanNotificationsUseCase: ScheduleMealPlanNotificationsUseCase,
    val schedulePrivaVexReminderNotificationsUseCase: PrivaVexNotificationScheduler
) {

    /**
     * Steps run strictly in order: sync flag, water intake, meal plan, food diary, patient event,
     * then the final result.
     */
    fun execute(
        areNotificationsEnabled: Boolean
    ): Single<Boolean> = mealPlansManager
        .setSyncEnabled(areNotificationsEnabled)
        .observeOn(Schedulers.io())
        .andThen(scheduleDailyWaterIntakeNotificationsUseCase.execute())
        .andThen(scheduleMealPlanNotificationsUseCase.execute())
        .andThen(schedulePrivaVexReminderNotificationsUseCase.flowSchedule())
        .andThen(
            patientManager.getCurrentId().flatMapCompletable(EventHandler(this, 3))
        )
        .andThen(
            Single.fromCallable(ScheduleNotificationsCallable(this, 0))
                .subscribeOn(Schedulers.io())
        )
        .onErrorResumeNext(WorkerFunctions.ERROR_FALLBACK)
}
