/*
 * Background WorkManager job that fetches the patient and syncs that patient's shopping lists.
 * Failures are reported to Crashlytics before toWorkerResult turns the chain into a work Result.
 * The nested factory holds both repositories and builds the worker, since its constructor needs
 * more than Context and WorkerParameters.
 */
package co.torravel.nutrium.shoppinglist.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.core.Single
import patient.PatientManager
import app.util.observeOnMain
import app.util.subscribeOnIo
import shoppinglistrepository.ShoppingListRepository as ShoppingListManager
import app.base.WorkerCreator
import app.util.toWorkerResult

class SyncShoppingListsWorker(
  appContext: Context,
  workerParams: WorkerParameters,
  @JvmField val shoppingListManager: ShoppingListManager,
  private val patientManager: PatientManager
) : RxWorker(appContext, workerParams) {

  /**
   * The sync starts only once getPatient yields a patient. doOnError records the throwable but
   * lets it continue on to toWorkerResult.
   */
  override fun createWork(): Single<Result> =
    patientManager.getPatient()
      .flatMapCompletable { patient -> shoppingListManager.syncShoppingLists(patient) }
      .doOnError { throwable -> FirebaseCrashlytics.getInstance().recordException(throwable) }
      .subscribeOnIo()
      .observeOnMain()
      .toWorkerResult()

  class SyncShoppingListsWorkerFactory(
    private val shoppingListManager: ShoppingListManager,
    private val patientManager: PatientManager
  ) : WorkerCreator {
    // Each call builds a new worker that shares the factory's repository instances.
    override fun createWorker(appContext: Context, workerParameters: WorkerParameters): ListenableWorker =
      SyncShoppingListsWorker(
        appContext = appContext,
        workerParams = workerParameters,
        shoppingListManager = shoppingListManager,
        patientManager = patientManager
      )
  }
}
