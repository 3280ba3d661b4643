/*
 * Reacts to a like change on a meal. It loads the meal named by a remote id in the input data and
 * copies it into NotificationData. It always cancels the notification under a fixed id, and posts
 * a fresh one from createNotificationBundle only when likedAt is set. So at most one like
 * notification exists: a newer like replaces it and an unlike removes it.
 */
package co.torravel.nutrium.fooddiarymeal.worker

import android.content.Context
import android.graphics.Bitmap
import androidx.core.app.NotificationManagerCompat
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import app.appointments.provider.GetProfessionalNotificationAvatarUseCase
import co.torravel.nutrium.enums.MealType
import app.privavex.data.PrivaVexMealRepository
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate
import app.base.WorkerCreator
import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import co.torravel.ikarian.R
import co.torravel.nutrium.fooddiaries.view.FoodDiariesActivity
import utility.DateTimeUtils

class HandleLikeOnPrivaVexMealWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val privaVexMealManager: PrivaVexMealRepository,
    @JvmField val notificationManager: NotificationManagerCompat,
    @JvmField val getProfessionalNotificationAvatarUseCase: GetProfessionalNotificationAvatarUseCase
) : RxWorker(appContext, workerParams) {

    /** The application context, read by the like notification lambda (app.notifications.SwitchingCallback kind 1). */
    @JvmField
    val c: Context = appContext

    /** The meals store, read by the like lambda of app.notifications.DispatchingCallback kind 1. */
    @JvmField
    val privaVexMealRepository: PrivaVexMealRepository = privaVexMealManager

    /**
     * A snapshot of the meal taken in createWork. id is the notification id, not the meal id. When
     * bitmap is null, no large icon is shown.
     */
    data class NotificationData(
        val id: Int,
        val date: LocalDate,
        val mealType: MealType,
        val isLiked: Boolean,
        val bitmap: Bitmap?
    ) {
        // The names the Java notification lambdas read (app.notifications.SwitchingCallback kind 1).
        @JvmField
        val notificationId: Int = id

        @JvmField
        val liked: Boolean = isLiked

        @JvmField
        val privaVexDate: LocalDate = date

        @JvmField
        val image: Bitmap? = bitmap
    }

    /**
     * Every worker it creates gets the same repository, notification manager and avatar use case
     * instances.
     */
    class Factory(
        private val privaVexMealManager: PrivaVexMealRepository,
        private val notificationManagerCompat: NotificationManagerCompat,
        private val getProfessionalNotificationAvatarUseCase: GetProfessionalNotificationAvatarUseCase
    ) : WorkerCreator {
        override fun createWorker(
            appContext: Context,
            workerParameters: WorkerParameters
        ): ListenableWorker {
            return HandleLikeOnPrivaVexMealWorker(
                appContext,
                workerParameters,
                privaVexMealManager,
                notificationManagerCompat,
                getProfessionalNotificationAvatarUseCase
            )
        }
    }

    override fun createWork(): Single<Result> {
        // A missing id becomes -1 and is still passed to the repository. The avatar is fetched
        // with blockingGet inside map, so the worker thread waits for it. Cancelling before
        // notifying lets an unliked meal clear the earlier notification. An error at any step ends
        // as failure, never retry.
        return Single.just(inputData.getLong("param_food_diary_meal_remote_id", -1L))
            .flatMap { remoteId ->
                privaVexMealManager.getPrivaVexMeal(remoteId)
            }
            .map { meal ->
                NotificationData(
                    id = NotificationType.MEAL_LIKE.ordinal,
                    date = meal.mealPlan?.date ?: LocalDate.now(),
                    mealType = meal.mealType,
                    isLiked = meal.likedAt != null,
                    bitmap = getProfessionalNotificationAvatarUseCase.execute().blockingGet()
                )
            }
            .doOnSuccess { notificationData ->
                notificationManager.cancel(notificationData.id)
            }
            .doOnSuccess { notificationData ->
                if (notificationData.isLiked) notificationManager.notify(
                    notificationData.id,
                    createNotificationBundle(notificationData = notificationData)
                )
            }
            .ignoreElement().andThen(Single.just(Result.success()))
            .onErrorReturn { Result.failure() }
    }

    /** The like notification: which meal of which day was liked; its tap opens that day's diary. */
    private fun createNotificationBundle(notificationData: NotificationData): Notification {
        // The channel is created on every build. Creating an existing channel id keeps the user's
        // settings and only refreshes its name.
        val context = applicationContext
        notificationManager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(context.getString(R.string.notification_privavex_meal_like_channel))
                .build()
        )
        // The extras tell FoodDiariesActivity that it was opened from a notification and which day
        // to show, as the start-of-day millis of the meal date.
        val intent = Intent(context, FoodDiariesActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("param_from_notification_click", true)
            .putExtra("param_notification_date", DateTimeUtils.startOfDayMillis(notificationData.date))
        // The request code is the fixed notification id, so every post reuses one PendingIntent.
        // FLAG_UPDATE_CURRENT puts in the newest date extra.
        val contentIntent = PendingIntent.getActivity(
            context, notificationData.id, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // The content string gets two arguments: the localized meal type label and the date in ISO
        // year-month-day form. Auto-cancel dismisses the notification on tap.
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_logotype)
            .setLargeIcon(notificationData.bitmap)
            .setContentTitle(context.getString(R.string.notification_privavex_meal_like_title))
            .setContentText(
                context.getString(
                    R.string.notification_privavex_meal_like_content,
                    context.getString(notificationData.mealType.labelRes),
                    notificationData.date.toString()
                )
            )
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
    }

    companion object {
        /**
         * Shared by channel creation and the builder. From Android 8 on, a notification posted to
         * a channel that does not exist is not shown.
         */
        const val CHANNEL_ID = "food_diary_like_notifications"
    }
}
