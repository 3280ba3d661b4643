/*
 * Posts the videoconference notification for one appointment when a scheduled broadcast fires. It
 * uses the same minute guard as the reminder receiver, then, for a present appointment id, chains
 * the notifications-enabled check into AppointmentReminderLoader and AlarmScheduler, both given
 * this receiver. No setting id is read, so no per-setting notification id is derived; the
 * scheduler gets the appointment id and 0.
 */
package co.torravel.nutrium.appointment.receiver

import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import appointment.repository.AppointmentRepository
import app.notification.BaseScheduledNotificationReceiver
import com.google.gson.internal.d_2
import io.reactivex.rxjava3.core.Completable
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import app.analytics.AnalyticsLogger
import app.appointment.notification.AlarmScheduler
import app.appointment.notification.AppointmentReminderLoader
import app.service.PatientStore
import app.appointments.provider.GetProfessionalNotificationAvatarUseCase
import app.providers.AreNotificationsEnabledUseCase
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

class CreateAppointmentVideoconferenceNotificationReceiver : BaseScheduledNotificationReceiver() {

	@Inject
	lateinit var appointmentManager: AppointmentRepository

	@Inject
	lateinit var patientManager: PatientStore

	@Inject
	lateinit var areNotificationsEnabledUseCase: AreNotificationsEnabledUseCase

	@Inject
	lateinit var notificationManager: NotificationManagerCompat

	@Inject
	lateinit var analyticsService: AnalyticsLogger

	@Inject
	lateinit var getProfessionalNotificationAvatarUseCase: GetProfessionalNotificationAvatarUseCase

	companion object {}

	/**
	 * A null context or intent, or a missing appointment id, returns an empty completion without
	 * touching any injected field.
	 */
	override fun execute(context: Context?, intent: Intent?): Completable {
		if (context != null && intent != null) {
			val appointmentId = intent.getLongExtra("param_appointment_id", -1L)
			val triggerDateTimeMillis = intent.getLongExtra("param_trigger_datetime", -1L)

			// Only show the notification when it fires in the scheduled minute
			if (triggerDateTimeMillis != -1L) {
				val triggerDateTime = d_2.A(triggerDateTimeMillis)
				val triggerDateTimeHoursAccuracy = triggerDateTime.truncatedTo(ChronoUnit.MINUTES)
				val timeHoursAccuracy = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES)
				// Both sides are cut to the minute, so a trigger at 09:30:10 that runs at 09:31:00
				// shows nothing.
				if (timeHoursAccuracy != triggerDateTimeHoursAccuracy) {
					return Completable.complete()
				}
			}

			if (appointmentId != -1L) {
				// The scheduler is cast to a function from android.app.Notification to
				// CompletableSource; generic casts are not checked at runtime, so the loader must
				// emit Notification items.
				return areNotificationsEnabledUseCase
					.execute()
					.flatMapMaybe(AppointmentReminderLoader(this, appointmentId, context))
					.flatMapCompletable(AlarmScheduler(this, appointmentId, 0) as Function<android.app.Notification, CompletableSource>)
			}
		}

		return Completable.complete()
	}
}
