package co.torravel.nutrium.waterintake.receiver

import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.google.gson.internal.asLocalDateTime
import io.reactivex.rxjava3.core.Completable
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import logging.Logger
import app.notification.BaseScheduledNotificationReceiver
import reports.WaterIntakeReportGenerator as NotificationPreferences
import app.service.PatientStore
import liquidcontainer.LiquidContainerPreferencesRepository as SettingsStore
import app.waterintake2.WaterIntakeNotificationsDependencies
import app.dispatch2.ReactiveHandler
import io.reactivex.rxjava3.core.Observable
import app.appointments.provider.GetProfessionalNotificationAvatarUseCase as UserSettingsManager

class CreateWaterIntakeNotificationReceiver: BaseScheduledNotificationReceiver() {

	@Inject lateinit var notificationManager: NotificationManagerCompat
	@Inject lateinit var patientManager: PatientStore
	@Inject lateinit var settingsStore: SettingsStore
	@Inject lateinit var notificationPreferences: NotificationPreferences
	@Inject lateinit var waterIntakeStore: WaterIntakeNotificationsDependencies
	@Inject lateinit var userSettingsManager: UserSettingsManager

	/** Both water intake reminder checks as observables (app.dispatch2.ReactiveHandler default apply); set by the injector. */
	@JvmField
	var areWaterIntakeNotificationsEnabledUseCase: usecase.AreWaterIntakeNotificationsEnabledUseCase? = null

	/**
	 * A null context or intent completes without doing anything.
	 */
	override fun scheduleNotification(context: Context?, intent: Intent?): Completable = if (context != null && intent != null) {
		// A missing extra falls back to -1 before conversion.
		val triggerTimestamp = intent.getLongExtra("param_trigger_timestamp", -1).asLocalDateTime
		// Fires only when the current time, cut to the minute, equals the trigger. Early or late
		// deliveries are logged and dropped, so the trigger must carry zero seconds.
		if (LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES) != triggerTimestamp) {
			Logger.getInstance().log("Skip water intake notification scheduled to $triggerTimestamp")

			Completable.complete()
		} else {
			patientManager.currentId
				// Nothing is posted while notifications are off or the patient has silenced the reminders.
				// The check's value is taken once it completes: taking it early would dispose, and so
				// interrupt, the io work that goes on to build the notification.
				.flatMap { patientId -> (ReactiveHandler(this, 12).apply(patientId) as Observable<Boolean>).lastElement().filter { it }.map { patientId } }
				.map { patientId -> waterIntakeStore.getNotificationQuantity(patientId) }
				.flatMapCompletable { quantity ->
					Completable.fromAction {
						// Tag and id together identify this notification, so a newer one replaces
						// any still shown. The click receiver cancels with the same pair.
						notificationManager.notify(
							"water_intake_notification",
							97070012,
							notificationPreferences.buildWaterIntakeNotification(context, quantity)
						)
					}
				}
		}
	} else {
		Completable.complete()
	}

	companion object
}
