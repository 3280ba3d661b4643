package co.torravel.nutrium.physicalactivitylog.worker

import android.content.Context
import android.graphics.Bitmap
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import androidx.core.app.NotificationManagerCompat
import java.time.LocalDate
import app.physicalactivity.data.PhysicalActivityLogRepository
import app.appointments.provider.GetProfessionalNotificationAvatarUseCase
import io.reactivex.rxjava3.core.Single
import app.base.WorkerCreator

/**
 * Shows a like notification for one physical activity log. It looks up the log by remote id,
 * builds its notification data, adds the professional avatar, then posts the notification.
 */
class HandleLikeOnPhysicalActivityLogWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val physicalActivityLogManager: PhysicalActivityLogRepository,
    @JvmField val notificationManager: NotificationManagerCompat,
    private val getProfessionalNotificationAvatarUseCase: GetProfessionalNotificationAvatarUseCase,
) : RxWorker(appContext, workerParams) {

    /** The application context, as the Java notification callback (app.callbacks3.TaggedCallback) reads it. */
    @JvmField val c: Context = appContext

    /**
     * One like to show or withdraw, as the Java notification callback reads it: whether the log is
     * liked, the notification id, the log's date and the professional's avatar (null without one).
     */
    class LikeInfo(
        @JvmField val liked: Boolean,
        @JvmField val notificationId: Int,
        @JvmField val timestamp: LocalDate,
        @JvmField val title: Bitmap?,
    ) {
        constructor(notificationData: NotificationData) :
            this(notificationData.isLiked, notificationData.id, notificationData.date, notificationData.bitmap)
    }

    /** The log store, read by the like lambda of app.dispatch2.ActionDispatcher kind 11. */
    @JvmField
    val logRepository: PhysicalActivityLogRepository = physicalActivityLogManager

    /** Where the professional's avatar comes from (adapters2.DispatchingAdapter kind 10 adds it to the data). */
    @JvmField
    val repository: GetProfessionalNotificationAvatarUseCase = getProfessionalNotificationAvatarUseCase

    override fun createWork(): Single<ListenableWorker.Result> =
        Single.just(inputData.getLong("param_physical_activity_log_remote_id", -1L))
            .flatMapMaybe { remoteId: Long -> physicalActivityLogManager.getPhysicalActivityLogByRemoteId(remoteId) }
            .map { physicalActivityLog -> physicalActivityLogManager.getNotificationData(physicalActivityLog) }
            .flatMap { notificationData ->
                getProfessionalNotificationAvatarUseCase.execute().map { notificationData.copy(bitmap = it) }
                    .defaultIfEmpty(notificationData).toMaybe()
            }
            .flatMapCompletable { notificationData ->
                physicalActivityLogManager.showLikeNotification(applicationContext, notificationManager, notificationData)
            }
            .andThen(Single.just(ListenableWorker.Result.success()))
            .onErrorReturn { ListenableWorker.Result.failure() }

    /**
     * WorkManager's default reflective factory cannot supply the repositories this worker's
     * constructor takes, so this creator passes them in.
     */
    class HandleLikeOnPhysicalActivityLogWorkerFactory(
        private val physicalActivityLogManager: PhysicalActivityLogRepository,
        private val notificationManager: NotificationManagerCompat,
        private val getProfessionalNotificationAvatarUseCase: GetProfessionalNotificationAvatarUseCase,
    ) : WorkerCreator {

        override fun createWorker(
            appContext: Context,
            workerParameters: WorkerParameters,
        ): ListenableWorker =
            HandleLikeOnPhysicalActivityLogWorker(
                appContext,
                workerParameters,
                physicalActivityLogManager,
                notificationManager,
                getProfessionalNotificationAvatarUseCase,
            )
    }

    /**
     * bitmap defaults to null, so a value can be built before any avatar is attached.
     */
    data class NotificationData(
        val id: Int,
        val date: LocalDate,
        val isLiked: Boolean,
        val bitmap: Bitmap? = null,
    ) {
        /** Without an avatar yet (the Java mappers build it so before the avatar is loaded). */
        constructor(id: Int, date: LocalDate, isLiked: Boolean) : this(id, date, isLiked, null)
    }
}
