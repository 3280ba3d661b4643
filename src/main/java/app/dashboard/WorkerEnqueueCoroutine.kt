/*
 * For a WorkManager continuation, starts two independent coroutines in the caller's scope: one
 * watches the continuation's work infos and refreshes the view model once they are all finished,
 * the other emits one Unit on the workers-enqueued event stream. Their relative order is not
 * fixed.
 */
package app.dashboard

import androidx.lifecycle.asFlow
import androidx.work.WorkContinuation
import androidx.work.WorkInfo
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class WorkerEnqueueCoroutine(
    private val operation: WorkContinuation,
    private val viewModel: PatientDashboardWidgetsViewModel
) {
    /**
     * Both launches return at once, and the observer keeps collecting until the scope is
     * cancelled.
     */
    fun run(scope: CoroutineScope) {
        scope.launch {
            WorkInfoObserverCoroutine(operation, viewModel).run()
        }

        scope.launch {
            ValueEmitCoroutine(viewModel).run()
        }
    }

    /**
     * Turns the continuation's work info LiveData into a flow and hands each list to
     * WorkInfoCollector.
     */
    class WorkInfoObserverCoroutine(
        private val operation: WorkContinuation,
        private val viewModel: PatientDashboardWidgetsViewModel
    ) {
        suspend fun run() {
            operation.workInfosLiveData
                .asFlow()
                .collect(WorkInfoCollector(viewModel))
        }

        class WorkInfoCollector(
            private val viewModel: PatientDashboardWidgetsViewModel
        ) : FlowCollector<List<WorkInfo>> {
            // Refreshes once no enqueued work is still pending
            override suspend fun emit(value: List<WorkInfo>) {
                // An empty list also triggers a refresh, and every later emission that matches
                // refreshes again.
                if (value.isEmpty() || value.all { it.state.isFinished }) viewModel.refresh()
            }
        }
    }

    /**
     * Emits a single Unit and then finishes.
     */
    class ValueEmitCoroutine(
        private val viewModel: PatientDashboardWidgetsViewModel
    ) {
        suspend fun run() {
            viewModel.workersEnqueuedEvents.emit(Unit)
        }
    }
}
