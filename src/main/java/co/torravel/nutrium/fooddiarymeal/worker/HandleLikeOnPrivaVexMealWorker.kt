package co.torravel.nutrium.fooddiarymeal.worker

import android.content.Context
import android.graphics.Bitmap
import androidx.core.app.NotificationManagerCompat
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import avatar.GetProfessionalNotificationAvatarUseCase
import co.torravel.nutrium.enums.MealType
import app.privavex.data.PrivaVexMealRepository
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate
import app.base.WorkerCreator

/**
 * Rebuilds the meal-like notification for the food diary meal whose remote id arrives in input
 * data, replacing any one already shown.
 */
class HandleLikeOnPrivaVexMealWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val privaVexMealManager: PrivaVexMealRepository,
    private val notificationManager: NotificationManagerCompat,
    private val getProfessionalNotificationAvatarUseCase: GetProfessionalNotificationAvatarUseCase
) : RxWorker(appContext, workerParams) {

    /**
     * Everything needed to build the notification; bitmap may be null when no avatar is available.
     */
    data class NotificationData(
        val id: Int,
        val date: LocalDate,
        val mealType: MealType,
        val isLiked: Boolean,
        val bitmap: Bitmap?
    )

    /**
     * Holds the shared dependencies so the worker can be built with the WorkerParameters supplied
     * at run time.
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
        // A missing id is passed on as -1 rather than stopping early, so the lookup decides what
        // happens to it.
        return Single.just(inputData.getLong("param_food_diary_meal_remote_id", -1L))
            .k { remoteId ->
                privaVexMealManager.getPrivaVexMeal(remoteId)
            }
            .i { meal ->
                NotificationData(
                    id = NotificationType.MEAL_LIKE.ordinal,
                    date = meal.date,
                    mealType = meal.mealType,
                    isLiked = meal.liked!!,
                    bitmap = getProfessionalNotificationAvatarUseCase.execute(NotificationType.MEAL_LIKE.name, null)
                )
            }
            .g { notificationData ->
                notificationManager.cancel(notificationData.id)
            }
            .h { notificationData ->
                notificationManager.notify(
                    notificationData.id,
                    createNotificationBundle(notificationData = notificationData)
                )
            }
            .e(Single.just(Result.success()))
            .s { Result.failure() }
    }
}
