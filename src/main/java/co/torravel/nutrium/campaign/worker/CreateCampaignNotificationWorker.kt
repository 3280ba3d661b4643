/*
 * Posts a campaign notification built from an alias and a click action in the work input.
 * createWork first rejects missing or blank inputs. It then waits for a present profile from the
 * account session, asks whether notifications are enabled, and maps that answer through
 * CampaignNotificationBuilder, which is given this worker. CampaignNotificationUseCases repeats
 * the build without the profile check. The factory passes the three injected dependencies to each
 * worker.
 */
package co.torravel.nutrium.campaign.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import androidx.core.app.NotificationManagerCompat
import app.providers.AreNotificationsEnabledUseCase
import app.base.WorkerCreator
import app.notification.CampaignNotificationBuilder
import app.notification.ResponseMapper
import auth.AccountSessionManager
import io.reactivex.rxjava3.core.Single

class CreateCampaignNotificationWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val accountManager: AccountSessionManager,
    @JvmField val notificationManager: NotificationManagerCompat,
    private val areNotificationsEnabledUseCase: AreNotificationsEnabledUseCase,
) : RxWorker(appContext, workerParams) {

    override fun createWork(): Single<Result> {
        val alias = inputData.getString("param_alias")
        val clickAction = inputData.getString("param_click_action")

        return when {
            // Null and blank values both fail, so an alias of "  " gives Failure without touching
            // the account.
            alias == null || alias.isBlank() || clickAction == null || clickAction.isBlank() -> Single.just(Result.Failure())
            else ->
                accountManager.createProfileSource()
                    .filter { it.isPresent }
                    .flatMapSingle { areNotificationsEnabledUseCase() }
                    .map(
                        CampaignNotificationBuilder(
                            this,
                            alias,
                            clickAction,
                        )
                    )
                    .ignoreElement()
                    .andThen(Single.just(Result.Success()))
        }
    }

    /** Posts the campaign notification of this work's input (auth.TaggedCallback kind 1). */
    @JvmField
    val campaignNotificationUseCases = CampaignNotificationUseCases()

    inner class CampaignNotificationUseCases {
        /**
         * Builds and posts the notification when notifications are on; fails when the input has no
         * alias or click action.
         */
        fun createNotification(): Single<Any> {
            // requireNotNull throws IllegalArgumentException when this function is called, before
            // any Single is returned, so callers get no error emission. Blank values pass here,
            // unlike in createWork.
            val alias = requireNotNull(inputData.getString("param_alias"))
            val clickAction = requireNotNull(inputData.getString("param_click_action"))
            return areNotificationsEnabledUseCase().map(
                CampaignNotificationBuilder(this@CreateCampaignNotificationWorker, alias, clickAction)
            )
        }
    }

    class CreateCampaignNotificationWorkerFactory(
        private val accountManager: AccountSessionManager,
        private val notificationManagerCompat: NotificationManagerCompat,
        private val areNotificationsEnabledUseCase: AreNotificationsEnabledUseCase,
    ) : WorkerCreator {
        override fun createWorker(
            appContext: Context,
            workerParameters: WorkerParameters,
        ): ListenableWorker {
            return CreateCampaignNotificationWorker(
                appContext,
                workerParameters,
                accountManager,
                notificationManagerCompat,
                areNotificationsEnabledUseCase,
            )
        }
    }
}
