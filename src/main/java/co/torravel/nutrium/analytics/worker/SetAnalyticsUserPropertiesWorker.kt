/*
 * Runs as a WorkManager job that completes the tracker's observeUserProperties Completable and
 * turns its outcome into a work Result. The nested factory builds each worker with the tracker it
 * was given, rather than taking it from the worker parameters.
 */
package co.torravel.nutrium.analytics.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import io.reactivex.rxjava3.core.Single
import app.dispatch2.PatientAnalyticsTracker
import app.base.WorkerCreator

class SetAnalyticsUserPropertiesWorker(
	appContext: Context,
	workerParameters: WorkerParameters,
	private val setAnalyticsUserPropertiesUseCase: PatientAnalyticsTracker
) : RxWorker(appContext, workerParameters) {

	/**
	 * Any error becomes Result.failure() instead of an error signal, so WorkManager marks the work
	 * failed and does not retry it.
	 */
	override fun createWork(): Single<Result> {
		return setAnalyticsUserPropertiesUseCase
			.observeUserProperties()
			.andThen(Single.just(Result.success()))
			.onErrorReturn { Result.failure() }
	}

	class WorkerFactory(
		private val setAnalyticsUserPropertiesUseCase: PatientAnalyticsTracker
	) : WorkerCreator {

		override fun createWorker(
			appContext: Context,
			workerParameters: WorkerParameters
		): ListenableWorker {
			return SetAnalyticsUserPropertiesWorker(
				appContext,
				workerParameters,
				setAnalyticsUserPropertiesUseCase
			)
		}
	}
}
