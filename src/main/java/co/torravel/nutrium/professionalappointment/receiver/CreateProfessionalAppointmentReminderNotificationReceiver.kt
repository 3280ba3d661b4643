/*
 * A broadcast receiver that shows a professional appointment reminder when its scheduled alarm
 * fires. It reads the appointment id and trigger time from the intent and drops malformed or
 * off-minute deliveries. Only when notifications are enabled does it load the appointment and show
 * a ProfessionalAppointmentNotification. The injected fields must be set before handleIntent runs.
 */
package co.torravel.nutrium.professionalappointment.receiver

import android.content.Context
import android.content.Intent
import appointment.repository.AppointmentRepository
import androidx.core.app.NotificationManagerCompat
import patients.PatientsManager
import utility.DateTimeUtils
import io.reactivex.rxjava3.core.Completable
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import app.notification.BaseScheduledNotificationReceiver
import app.providers.AreNotificationsEnabledUseCase

class CreateProfessionalAppointmentReminderNotificationReceiver : BaseScheduledNotificationReceiver() {

    companion object {}

    @Inject
    lateinit var notificationManager: NotificationManagerCompat

    @Inject
    lateinit var appointmentManager: AppointmentRepository

    @Inject
    lateinit var patientsManager: PatientsManager

    @Inject
    lateinit var areNotificationsEnabledUseCase: AreNotificationsEnabledUseCase

    override fun handleIntent(context: Context?, intent: Intent?): Completable {
        if (context == null || intent == null) {
            return Completable.complete()
        }

        // A missing id falls back to -1, which the check below rejects; a missing trigger time
        // falls back to -1 ms, so it cannot match the current minute.
        val appointmentId = intent.getLongExtra("appointment_id", -1)
        val alarmDateTime = DateTimeUtils.fromEpochMillis(intent.getLongExtra("param_trigger_date_time", -1))
        // Truncating to the minute lets a slightly late delivery still match. A 09:30 trigger
        // handled at 09:30:42 gives 09:30 and passes, while one handled at 09:31:05 gives 09:31
        // and is skipped.
        val now = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES)

        // Only a valid appointment whose trigger minute is the current minute gets a reminder
        if (appointmentId == -1L || now != alarmDateTime) {
            return Completable.complete()
        }

        // With notifications disabled the chain completes without touching the repository; an
        // error from the setting check or the lookup fails the returned Completable.
        return areNotificationsEnabledUseCase
            .execute()
            .flatMapCompletable { areNotificationsEnabled ->
                if (areNotificationsEnabled) {
                    appointmentManager
                        .get(appointmentId)
                        .flatMapCompletable { professionalAppointmentEntity ->
                            ProfessionalAppointmentNotification(professionalAppointmentEntity, context).show()
                        }
                } else {
                    Completable.complete()
                }
            }
    }
}
