package app.di

import android.app.AlarmManager
import android.content.Context
import app.providers.AreNotificationsEnabledUseCase
import app.work2.ReminderRepository
import completables.CallableCompletable
import completables.ReactiveSingle
import functions.ErrorPredicate
import preferences.PreferencesStore
import reactive.Completable
import schedulers.IoScheduler
import singles.FlatMapToCompletable
import work.UniqueWorkEnqueuer

/**
 * Handles appointment notification scheduling and updates.
 *
 * @property calculateAppointmentNotificationsScheduleTimeUseCase Use case for calculating appointment notification schedule time.
 * @property calculateAppointmentVideoconferenceNotificationsScheduleTimeUseCase Use case for calculating videoconference appointment notification schedule time.
 * @property sharedPreferences Shared preferences repository.
 * @property areNotificationsEnabledUseCase Provides a way to check if notifications is enabled or not.
 * @property appContext The application context.
 * @property alarmManager The Alarm manager.
 * @property workManager The Work manager.
 * @property workerBuilderManager The Worker builder manager.
 */
class AppointmentNotificationScheduler(val calculateAppointmentNotificationsScheduleTimeUseCase: CalculateAppointmentNotificationsScheduleTimeUseCase,
									   val calculateAppointmentVideoconferenceNotificationsScheduleTimeUseCase: CalculateAppointmentVideoconferenceNotificationsScheduleTimeUseCase,
									   val sharedPreferences: PreferencesStore,
									   val areNotificationsEnabledUseCase: AreNotificationsEnabledUseCase,
									   val appContext: Context,
									   val alarmManager: AlarmManager,
									   val workManager: UniqueWorkEnqueuer,
									   val workerBuilderManager: ReminderRepository) {

	/**
	 * Runs the preparation step on the IO scheduler, follows it with the notifications-enabled check
	 * and then schedules the notifications.
	 */
	fun scheduleNotifications(): Completable {
		// The preparation callable receives this scheduler and is wrapped as the first
		// completable.
		val preparation = ScheduleTimesCallable(this, 0)
		// invoke() on the enabled use case runs here while the chain is built, before any
		// preparation work. Only its result is sequenced after the preparation.
		val notificationsEnabled = CallableCompletable(preparation).runOn(IoScheduler.scheduler).andThenSingle(areNotificationsEnabledUseCase.invoke())
		// The scheduling step is built from the enabled-check result and this scheduler.
		val scheduling = FlatMapToCompletable(notificationsEnabled, NotificationsScheduleMapper(this, 0))
		// The whole chain is wrapped with ErrorPredicate.instance before it is returned.
		return ReactiveSingle(scheduling, ErrorPredicate.instance)
	}
}
