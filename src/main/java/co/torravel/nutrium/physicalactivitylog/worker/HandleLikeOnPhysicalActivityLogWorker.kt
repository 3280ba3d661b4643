package co.torravel.nutrium.physicalactivitylog.worker

import android.content.Context
import android.graphics.Bitmap
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import h2.r_2
import java.time.LocalDate
import app.physicalactivity.data.PhysicalActivityLogRepository
import app.appointments.provider.GetProfessionalNotificationAvatarUseCase
import vm.o_2
import app.base.WorkerCreator

/**
 * Shows a like notification for one physical activity log. It looks up the log by remote id,
 * builds its notification data, adds the professional avatar, then posts the notification.
 */
class HandleLikeOnPhysicalActivityLogWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val physicalActivityLogManager: PhysicalActivityLogRepository,
    private val notificationManager: r_2,
    private val getProfessionalNotificationAvatarUseCase: GetProfessionalNotificationAvatarUseCase,
) : RxWorker(appContext, workerParams) {

    override fun createWork(): o_2<ListenableWorker.Result> =
        o_2.o(inputData.getLong("param_physical_activity_log_remote_id", -1L))
            .k { remoteId -> physicalActivityLogManager.getPhysicalActivityLogByRemoteId(remoteId) }
            .i { physicalActivityLog -> physicalActivityLogManager.getNotificationData(physicalActivityLog) }
            .g { notificationData ->
                getProfessionalNotificationAvatarUseCase.observeProfessionalNotificationAvatar(notificationData)
            }
            .h { notificationData ->
                physicalActivityLogManager.showLikeNotification(notificationManager, notificationData)
            }
            .e(o_2.o(ListenableWorker.Result.c_2()))
            .s { ListenableWorker.Result.failure() }

    /**
     * WorkManager's default reflective factory cannot supply the repositories this worker's
     * constructor takes, so this creator passes them in.
     */
    class HandleLikeOnPhysicalActivityLogWorkerFactory(
        private val physicalActivityLogManager: PhysicalActivityLogRepository,
        private val notificationManager: r_2,
        private val getProfessionalNotificationAvatarUseCase: GetProfessionalNotificationAvatarUseCase,
    ) : WorkerCreator {

        override fun createWorker(
            appContext: Context,
            workerParameters: WorkerParameters,
        ): ListenableWorker? =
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
    )
}
