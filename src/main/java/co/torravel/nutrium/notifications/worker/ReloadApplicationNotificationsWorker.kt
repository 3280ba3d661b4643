/*
 * Runs a background job that reloads the app's notifications for the signed-in profile. It reads
 * the profile from the account session and runs the professional reload for a professional
 * account, or the patient reload otherwise. Once that reload completes, it reports success. The
 * nested factory gives every worker it builds the same session manager and both use cases.
 */
package co.torravel.nutrium.notifications.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import app.base.WorkerCreator
import app.providers.ReloadPatientNotificationsUseCase
import app.providers.ReloadProfessionalNotificationsUseCase
import auth.AccountSessionManager
import io.reactivex.rxjava3.core.Single

class ReloadApplicationNotificationsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val accountManager: AccountSessionManager,
    private val reloadPatientNotificationsUseCase: ReloadPatientNotificationsUseCase,
    private val reloadProfessionalNotificationsUseCase: ReloadProfessionalNotificationsUseCase
) : RxWorker(appContext, workerParams) {
    // The two reloads under the names the Java dispatcher (app/conversation3/DelegatingCallback kind 4) reads.
    @JvmField val patientNotificationsReloader: ReloadPatientNotificationsUseCase = reloadPatientNotificationsUseCase
    @JvmField val professionalNotificationsReloader: ReloadProfessionalNotificationsUseCase = reloadProfessionalNotificationsUseCase

    override fun createWork(): Single<Result> {
        return accountManager.createProfileSource()
            .flatMapCompletable { profile -> val account = profile.orElse(null)
                // A null account, or one not marked professional, takes the patient branch.
                if (account?.isProfessional == true) {
                    reloadProfessionalNotificationsUseCase.execute()
                } else {
                    reloadPatientNotificationsUseCase.execute()
                }
            }
            .andThen(Single.just(Result.success()))
    }

    class WorkerFactory(
        private val accountManager: AccountSessionManager,
        private val reloadPatientNotificationsUseCase: ReloadPatientNotificationsUseCase,
        private val reloadProfessionalNotificationsUseCase: ReloadProfessionalNotificationsUseCase
    ) : WorkerCreator {
        override fun createWorker(appContext: Context, workerParameters: WorkerParameters): ListenableWorker {
            return ReloadApplicationNotificationsWorker(
                appContext,
                workerParameters,
                accountManager,
                reloadPatientNotificationsUseCase,
                reloadProfessionalNotificationsUseCase
            )
        }
    }
}
