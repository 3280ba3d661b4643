/*
 * Handles a tap on an appointment reminder notification. It removes the reminder by tag and id,
 * and when the tap was the confirm action for a known appointment, it logs an analytics event and
 * enqueues the repository's confirm work request. Hilt fills the injected fields, so they are
 * usable only after super.onReceive.
 */
package co.torravel.nutrium.appointment.receiver

import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import androidx.work.WorkManager
import dagger.hilt.android.AndroidEntryPoint
import helpers.EventLoggerHelper
import java.util.Collections
import javax.inject.Inject
import app.analytics.AnalyticsLogger
import receiver.BaseBroadcastReceiver
import app.work2.ReminderRepository

@AndroidEntryPoint
class AppointmentNotificationClickReceiver : BaseBroadcastReceiver() {

    @Inject
    lateinit var workerBuilderManager: ReminderRepository

    @Inject
    lateinit var workManager: WorkManager

    @Inject
    lateinit var notificationManager: NotificationManagerCompat

    @Inject
    lateinit var analyticsService: AnalyticsLogger

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        // Inside apply, this is the nullable Intent, so each read uses ?. and a null intent leaves
        // both ids null, which the checks below treat as -1.
        intent.apply {
            val baseNotificationId =
                this?.getIntExtra("param_notification_id", -1)
            val appointmentId =
                this?.getLongExtra("param_appointment_notification_id", -1L)

            // -1 marks a missing extra; id 0 still counts as present and is cancelled.
            if ((baseNotificationId ?: -1) > -1) {
                notificationManager.cancel(
                    "appointment_reminder",
                    baseNotificationId ?: -1
                )
            }

            // Both a present appointment id and the confirm action are needed; a plain tap only
            // cancels the notification.
            if ((appointmentId ?: -1L) > -1L &&
                this?.action == "appointment.notification.action_confirm"
            ) {
                EventLoggerHelper.Companion.logAnalyticsEvent(
                    contentType = "notifications",
                    itemId = "confirm_appointment",
                    format = "patient_appointment_reminder_notification",
                    analyticsLogger = analyticsService,
                    state = "click_notification_action"
                )
                workerBuilderManager
                    .createConfirmAppointmentRequest(
                        appointmentId ?: -1L
                    )
                    .let {
                        // The one request goes into a single-element list; WorkManager runs it
                        // later, outside this short-lived receiver.
                        workManager
                            .enqueue(Collections.singletonList(it))
                    }
            }
        }
    }
}
