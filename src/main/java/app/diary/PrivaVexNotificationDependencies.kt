/*
 * Decides whether a date's food diary reminder is due, builds the reminder and posts it. invoke
 * answers the first question from the notification setting and the day's meals. buildNotification
 * wraps the notification with the application context, and show posts it on its channel. The
 * companion object's channel and notification ids tie building and posting together.
 */
package app.diary

import app.privavex.data.PrivaVexMealRepository
import app.meal2.MealManager
import app.mealplan.MealPlanVersionManager
import app.providers.AreNotificationsEnabledUseCase
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.service.PatientStore
import co.torravel.ikarian.R
import co.torravel.nutrium.fooddiaries.view.FoodDiariesActivity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate
import privavex.data.PrivaVexRepository

class PrivaVexNotificationDependencies(
    @JvmField val areNotificationsEnabledUseCase: AreNotificationsEnabledUseCase,
    @JvmField val privaVexManager: PrivaVexRepository,
    @JvmField val privaVexMealManager: PrivaVexMealRepository,
    @JvmField val mealPlanVersionManager: MealPlanVersionManager,
    @JvmField val mealManager: MealManager,
    @JvmField val patientManager: PatientStore,
) {
    /**
     * Whether the diary reminder of this date is to be shown: notifications are on and the day's
     * diary has no meal yet.
     */
    operator fun invoke(date: LocalDate): Single<Boolean> =
        areNotificationsEnabledUseCase.execute().flatMap { enabled ->
            if (!enabled) {
                // When notifications are disabled, the check ends at once without reading the
                // diary.
                Single.just(false)
            } else {
                // A date with no diary yields no item, so defaultIfEmpty turns it into true. An
                // existing diary counts as due while none of its meals is eaten: two skipped
                // meals, or no meals at all, give true, and one unskipped meal gives false. A
                // diary without an id throws here.
                privaVexManager.observePrivaVex(date)
                    .flatMapSingle { diary -> privaVexMealManager.getMeals(diary.id!!) }
                    .map { meals -> meals.none { !it.isSkipped } }
                    .defaultIfEmpty(true)
            }
        }

    /** The reminder, whose tap opens the food diaries. */
    fun buildNotification(context: Context, avatar: Bitmap?): PrivaVexReminder {
        val intent = Intent(context, FoodDiariesActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Because the request code is always NOTIFICATION_ID, FLAG_UPDATE_CURRENT makes each build
        // update the same pending intent rather than keep an older one.
        val contentIntent = PendingIntent.getActivity(
            context, NOTIFICATION_ID, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Auto-cancel dismisses the notification once it is tapped, and a null avatar simply
        // leaves out the large icon.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_logotype)
            .setLargeIcon(avatar)
            .setContentTitle(context.getString(R.string.notification_privavex_reminder_title))
            .setContentText(context.getString(R.string.notification_privavex_reminder_content))
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        // The reminder keeps the application context, not the one passed in, so showing it later
        // does not depend on that caller's lifetime.
        return PrivaVexReminder(context.applicationContext, notification)
    }

    /** Posts the reminder (on its own channel). */
    fun show(reminder: PrivaVexReminder): Completable = Completable.fromAction {
        val manager = NotificationManagerCompat.from(reminder.context)
        // The channel is created before every post. On Android 8 and later it must exist before
        // notify, and creating it again only refreshes its name.
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(reminder.context.getString(R.string.notification_privavex_reminder_channel))
                .build()
        )
        // When notifications are turned off at system level, posting is skipped without an error.
        if (manager.areNotificationsEnabled()) {
            manager.notify(NOTIFICATION_ID, reminder.notification)
        }
    }

    class PrivaVexReminder(val context: Context, val notification: Notification)

    companion object {
        /**
         * With fixed ids, each new reminder replaces the previous one instead of adding another.
         */
        const val CHANNEL_ID = "food_diary_notifications"
        const val NOTIFICATION_ID = 4101
    }
}
