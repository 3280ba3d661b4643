/*
 * A WorkManager worker that waits for the account session manager's profile source to emit, then
 * runs the periodic-sync use case for professional entities and reports success. The nested
 * Factory holds the use case and the session manager and passes them into each new worker, so
 * WorkManager's parameters and the app's dependencies come together in createWorker. No error is
 * mapped to another Result, so a failing step becomes RxWorker's failed run.
 */
package co.torravel.nutrium.professional.worker

import auth.AccountSessionManager
import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import io.reactivex.rxjava3.core.Single
import professionalsync.EnsurePeriodicSyncOfProfessionalEntitiesUseCase
import app.base.WorkerCreator

class EnsurePeriodicSyncOfProfessionalEntitiesWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val ensurePeriodicSyncOfProfessionalEntitiesUseCase: EnsurePeriodicSyncOfProfessionalEntitiesUseCase,
    private val accountManager: AccountSessionManager
) : RxWorker(appContext, workerParams) {

    /** The sync use case, as the account-check step (app.callback.ActionRouter) reads it. */
    @JvmField
    val syncProfessionalEntitiesUseCase: EnsurePeriodicSyncOfProfessionalEntitiesUseCase = ensurePeriodicSyncOfProfessionalEntitiesUseCase

    /**
     * The use case starts only after createProfileSource emits. andThen emits Success only after
     * the use case's Completable finishes, and an error from either step reaches the returned
     * Single instead.
     */
    override fun createWork(): Single<Result> {
        return accountManager
            .createProfileSource()
            .flatMapCompletable {
                ensurePeriodicSyncOfProfessionalEntitiesUseCase.execute()
            }
            .andThen(
                Single.just(Result.Success())
            )
    }

    class Factory(
        private val ensurePeriodicSyncOfProfessionalEntitiesUseCase: EnsurePeriodicSyncOfProfessionalEntitiesUseCase,
        private val accountManager: AccountSessionManager
    ) : WorkerCreator {

        /**
         * Called for each work request: every call builds a fresh worker but reuses this factory's
         * use case and session manager instances.
         */
        override fun createWorker(appContext: Context, workerParameters: WorkerParameters): ListenableWorker {
            return EnsurePeriodicSyncOfProfessionalEntitiesWorker(
                appContext,
                workerParameters,
                ensurePeriodicSyncOfProfessionalEntitiesUseCase,
                accountManager
            )
        }
    }
}
