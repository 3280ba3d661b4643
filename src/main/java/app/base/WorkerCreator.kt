/*
 * Contract that MapWorkerFactory calls to build one worker type from a context and its parameters.
 */
package app.base

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface WorkerCreator {

    fun createWorker(context: Context, workerParameters: WorkerParameters): ListenableWorker
}
