/*
 * Background WorkManager job that loads the current patient's conversations. createWork asks the
 * patient store for the current id and, when there is one, runs loadPatientConversations and maps
 * its completion to success. The Factory holds the repository and patient store and hands them to
 * each worker it builds.
 */
package co.torravel.nutrium.conversation.worker

import android.content.Context
import androidx.lifecycle.q0_2
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import com.google.gson.internal.c_2
import app.conversation2.ConversationRepository
import io.reactivex.rxjava3.core.Single
import app.service.PatientStore
import app.base.WorkerCreator

class SyncPatientConversationsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val conversationManager: ConversationRepository,
    private val patientManager: PatientStore
) : RxWorker(appContext, workerParams) {

    /** The conversations' repository, as the sync dispatcher (auth.DispatchCallback kind 2) reaches it. */
    @JvmField
    val conversationRepository: ConversationRepository = conversationManager

    /**
     * When there is no current patient, the chain completes empty and switchIfEmpty turns that
     * into success, so the work neither fails nor retries. Errors from the repository are not
     * mapped here.
     */
    override fun createWork(): Single<Result> = c_2.x(
        q0_2.x(
            q0_2.p(
                patientManager.getCurrentId()
                    .flatMap { conversationManager.loadPatientConversations().toMaybe() }
                    .map { Result.success() }
                    .switchIfEmpty(Single.just(Result.success()))
            )
        )
    )

    class Factory(
        private val conversationManager: ConversationRepository,
        private val patientManager: PatientStore
    ) : WorkerCreator {

        // Returns a new worker on every call, and all of them share this factory's repository and
        // store instances.
        override fun createWorker(appContext: Context, workerParameters: WorkerParameters): ListenableWorker =
            SyncPatientConversationsWorker(
                appContext = appContext,
                workerParams = workerParameters,
                conversationManager = conversationManager,
                patientManager = patientManager
            )
    }
}
