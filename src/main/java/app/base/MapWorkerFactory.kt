/*
 * WorkManager factory that finds the creator registered under the given worker class name, takes
 * it from its Provider and asks it to build the worker. It returns null when no class matches.
 */
package app.base

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider

class MapWorkerFactory(
    private val creators: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<WorkerCreator>>
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {

        // Matching compares against Class.name, the fully qualified name, so simple names or
        // subclasses never match. The scan is linear over all entries.
        var newWorker = creators.entries.find { it.key.name == workerClassName }?.value?.get()
            ?.createWorker(appContext, workerParameters)

        return newWorker
    }
}
