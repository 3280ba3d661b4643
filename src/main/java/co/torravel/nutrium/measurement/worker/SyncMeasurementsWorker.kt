/*
 * Runs a background job that loads all measurements through the repository and reports success
 * once that call emits, dropping the measurements themselves. The nested factory gives every
 * worker it builds the same repository.
 */
package co.torravel.nutrium.measurement.worker

import android.content.Context
import androidx.lifecycle.q0_2
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import app.base.WorkerCreator
import com.google.gson.internal.c_2
import io.reactivex.rxjava3.core.Single
import measurement2.MeasurementRepository

class SyncMeasurementsWorker(
  appContext: Context,
  workerParams: WorkerParameters,
  private val measurementManager: MeasurementRepository
) : RxWorker(appContext, workerParams) {

  override fun createWork(): Single<Result> {
    // The mapped Single passes through q0_2.x, then q0_2.p, then c_2.x, innermost first, before
    // WorkManager receives it.
    return c_2.x(q0_2.p(q0_2.x(measurementManager.getAllMeasurements().map { Result.success() })))
  }

  class WorkerFactory(
    private val measurementManager: MeasurementRepository
  ) : WorkerCreator {
    override fun createWorker(appContext: Context, workerParameters: WorkerParameters): ListenableWorker {
      return SyncMeasurementsWorker(appContext, workerParameters, measurementManager)
    }
  }
}
