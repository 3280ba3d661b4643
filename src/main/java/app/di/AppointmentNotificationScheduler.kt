package app.di

import android.app.AlarmManager
import android.content.Context
import app.providers.AreNotificationsEnabledUseCase
import app.work2.ReminderRepository
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable
import io.reactivex.rxjava3.internal.operators.completable.CompletableOnErrorComplete
import io.reactivex.rxjava3.internal.functions.Functions
import preferences.PreferencesStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable
import androidx.work.WorkManager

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
									   val workManager: WorkManager,
									   val workerBuilderManager: ReminderRepository) {

	/** The reminder side of the scheduling: the appointments and the notification settings. */
	@JvmField
	val settings = ReminderSettings(calculateAppointmentNotificationsScheduleTimeUseCase)

	/** The videoconference side of the scheduling: the appointments with a videoconference link. */
	@JvmField
	val settingsRepository = DashboardWidgetItem(calculateAppointmentVideoconferenceNotificationsScheduleTimeUseCase)

	/** The reminders to schedule, from the appointments and their notification settings (app.dispatch2.ActionDispatcher kind 12). */
	@JvmField
	val reminderSource = reminderdata.ReminderSource(calculateAppointmentNotificationsScheduleTimeUseCase)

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
		val notificationsEnabled = CompletableFromCallable(preparation).subscribeOn(Schedulers.io()).andThen(areNotificationsEnabledUseCase.invoke())
		// The scheduling step is built from the enabled-check result and this scheduler.
		val scheduling = SingleFlatMapCompletable(notificationsEnabled, NotificationsScheduleMapper(this, 0))
		// The whole chain is wrapped with ErrorPredicate.instance before it is returned.
		return CompletableOnErrorComplete(scheduling, Functions.alwaysTrue())
	}
}
