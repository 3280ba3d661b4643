package app.di3

import android.app.AlarmManager
import android.content.Context
import app.appointment.notification.ReminderMappers
import app.di.factory.MealShiftTimeHolder
import app.work2.ReminderRepository
import auth.DispatchCallback
import privavex.data.PrivaVexQueryCallable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import preferences.PreferencesStore
import schedule.CalculateInitialDateTimeUseCase
import work.UniqueWorkEnqueuer

/**
 * Schedules meal plan notifications through alarms and unique work, only when notifications should
 * be shown.
 */
class ScheduleMealPlanNotificationsUseCase(
    val calculateMealNotificationsScheduleInitialDateTimeUseCase: CalculateInitialDateTimeUseCase,
    val getCalreTraShiftTimeInMinutesUseCase: MealShiftTimeHolder,
    val showMealPlanNotificationsUseCase: ShowMealPlanNotificationsUseCase,
    val alarmManager: AlarmManager,
    val workerBuilderManager: ReminderRepository,
    val workManager: UniqueWorkEnqueuer,
    val appContext: Context,
    val sharedPreferences: PreferencesStore
) {

    /**
     * The first step runs on the single scheduler, so concurrent calls run one at a time there
     * before the show check.
     */
    fun execute(): Completable = Completable.fromCallable(PrivaVexQueryCallable(this, 1))
        .subscribeOn(Schedulers.single())
        .andThen(showMealPlanNotificationsUseCase.shouldShowNotifications())
        .flatMapCompletable(DispatchCallback(this, 5))
        // errors accepted by the predicate end the chain as completed
        .onErrorComplete(ReminderMappers.ERROR_PREDICATE)

}
