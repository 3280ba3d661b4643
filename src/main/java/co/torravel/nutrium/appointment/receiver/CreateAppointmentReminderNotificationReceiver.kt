/*
 * Posts the reminder for one appointment and one notification setting when a scheduled broadcast
 * fires. execute reads the ids and trigger time from the intent and drops the broadcast if the
 * current minute differs from the trigger minute. It then derives a notification id from the id
 * pair and chains the notifications-enabled check into ReminderDataLoader, then
 * NotificationPoster, both given this receiver and that id. A missing context, intent or id ends
 * in an empty completion.
 */
package co.torravel.nutrium.appointment.receiver

import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import appointment.repository.AppointmentRepository
import app.notification.BaseScheduledNotificationReceiver
import com.google.gson.internal.d_2
import app.dao.Repository
import app.appointment.Appointment
import io.reactivex.rxjava3.core.Completable
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.Objects
import javax.inject.Inject
import app.appointment.notification.NotificationPoster
import app.appointment.notification.ReminderDataLoader
import app.service.PatientStore
import app.appointments.provider.GetProfessionalNotificationAvatarUseCase
import app.providers.AreNotificationsEnabledUseCase
import payments.PaymentRequestManager

class CreateAppointmentReminderNotificationReceiver : BaseScheduledNotificationReceiver() {

    @Inject
    lateinit var appointmentManager: AppointmentRepository

    @Inject
    lateinit var appointmentNotificationSettingManager: Repository

    @Inject
    lateinit var paymentRequestManager: PaymentRequestManager

    @Inject
    lateinit var patientManager: PatientStore

    @Inject
    lateinit var areNotificationsEnabledUseCase: AreNotificationsEnabledUseCase

    @Inject
    lateinit var notificationManager: NotificationManagerCompat

    @Inject
    lateinit var getProfessionalNotificationAvatarUseCase: GetProfessionalNotificationAvatarUseCase

    companion object {
        /**
         * The base for reminder ids: adding an ordered hash of the appointment and setting ids
         * gives an id per appointment and setting pair.
         */
        const val BASE_NOTIFICATION_ID_APPOINTMENT_REMINDER = 210408
    }

    /**
     * Each extra defaults to -1L, which serves as the missing marker in the checks below.
     */
    override fun execute(context: Context?, intent: Intent?): Completable {
        if (context != null && intent != null) {
            val appointmentId = intent.getLongExtra("param_appointment_id", -1L)
            val notificationSettingId =
                intent.getLongExtra("param_appointment_notification_setting_id", -1L)
            val triggerDateTimeMillis = intent.getLongExtra("param_trigger_datetime", -1L)

            // Only show the reminder when it fires in the scheduled minute
            if (triggerDateTimeMillis != -1L) {
                val triggerDateTime = d_2.A(triggerDateTimeMillis)
                // Despite the names, both values are cut to the minute, so a trigger at 10:15:59
                // that runs at 10:16:00 is dropped, while one that runs at 10:15:01 goes on.
                val triggerDateTimeHoursAccuracy = triggerDateTime.truncatedTo(ChronoUnit.MINUTES)
                val timeHoursAccuracy = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES)
                if (timeHoursAccuracy != triggerDateTimeHoursAccuracy) {
                    return Completable.complete()
                }
            }

            if (appointmentId != -1L && notificationSettingId != -1L) {
                // The ids are cut to Int before hashing, so very large ids wrap. The hash depends
                // on order, so 3 and 5 and 5 and 3 give different values.
                val id =
                    computeNotificationId(appointmentId.toInt(), notificationSettingId.toInt())
                // If the loader yields nothing, flatMapCompletable completes without posting, so a
                // disabled or unloadable reminder ends quietly.
                return areNotificationsEnabledUseCase
                    .execute()
                    .flatMapMaybe(
                        ReminderDataLoader(
                            this,
                            appointmentId,
                            notificationSettingId,
                            context,
                            id
                        )
                    )
                    .flatMapCompletable(NotificationPoster(this, id))
            }
        }

        return Completable.complete()
    }

    /**
     * Adds 902340 and the offset to the appointment id, so id 15 with offset 2 gives 902357; a
     * null id throws NullPointerException.
     */
    fun getAppointmentNotificationId(appointment: Appointment, offset: Int): Int =
        appointment.id!!.toInt() + 902340 + offset

    /**
     * Objects.hash(a, b) is 961 + 31a + b in Int arithmetic, so ids 3 and 5 give 210408 + 1059 =
     * 211467, and 5 and 3 give 211527.
     */
    private fun computeNotificationId(appointmentId: Int, settingId: Int) =
        BASE_NOTIFICATION_ID_APPOINTMENT_REMINDER + Objects.hash(appointmentId, settingId)
}
