/*
 * Handles a scheduled reminder alarm. It reads the diary date and trigger time from the intent and
 * drops alarms that fire outside their scheduled minute. Then it asks the injected dependencies
 * whether to notify, fetches a professional avatar, builds the notification and shows it. Any path
 * that skips the chain returns an already-completed Completable.
 */
package co.torravel.nutrium.privavex.receiver

import android.content.Context
import android.content.Intent
import app.appointments.provider.GetProfessionalNotificationAvatarUseCase
import app.diary.PrivaVexNotificationDependencies
import androidx.core.app.NotificationManagerCompat
import app.notification.BaseScheduledNotificationReceiver
import app.service.PatientStore
import app.util.toLocalDate
import app.util.toLocalDateTime
import io.reactivex.rxjava3.core.Completable
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import javax.inject.Inject

class CreatePrivaVexReminderNotificationReceiver : BaseScheduledNotificationReceiver() {

    @Inject
    lateinit var patientStore: PatientStore

    @Inject
    lateinit var apiClient: NotificationManagerCompat

    @Inject
    lateinit var showPrivaVexReminderNotificationUseCase: PrivaVexNotificationDependencies

    @Inject
    lateinit var getProfessionalNotificationAvatarUseCase: GetProfessionalNotificationAvatarUseCase

    override fun handleIntent(context: Context?, intent: Intent?): Completable {
        if (intent != null && context != null) {
            // -1L marks a missing extra; dateString and triggerDateString hold Long values despite
            // their names.
            val dateString = intent.getLongExtra(PARAM_DATE, -1L)
            val triggerDateString = intent.getLongExtra(PARAM_TRIGGER_DATE, -1L)

            if (dateString != -1L && triggerDateString != -1L) {
                // For the minute check below, a trigger of 08:30:12 handled at 08:30:55 passes
                // because both truncate to 08:30, but handled at 08:31:02 it is dropped.
                val date = dateString.toLocalDate()
                // Only notify when the alarm fires in the minute it was scheduled for
                if (triggerDateString.toLocalDateTime().truncatedTo(ChronoUnit.MINUTES) ==
                    LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES)
                ) {
                    // If the dependency yields false, the filter leaves the chain empty, so
                    // nothing is built or shown and the Completable just completes.
                    return showPrivaVexReminderNotificationUseCase(date)
                        .filter { shouldNotify -> shouldNotify }
                        .flatMap { getProfessionalNotificationAvatarUseCase() }
                        .map { avatar -> showPrivaVexReminderNotificationUseCase.buildNotification(context, avatar) }
                        .flatMapCompletable { notification -> showPrivaVexReminderNotificationUseCase.show(notification) }
                }
            }
        }
        return Completable.complete()
    }

    companion object {
        const val PARAM_DATE = "param_date"
        const val PARAM_TRIGGER_DATE = "param_trigger_date"
    }
}
