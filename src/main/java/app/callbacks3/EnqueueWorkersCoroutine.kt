/*
 * Requests worker enqueueing by emitting Unit on the view model's enqueueWorkersEvents.
 */
package app.callbacks3

import co.torravel.nutrium.dashboard.view.viewmodel.PatientDashboardViewModel

suspend fun PatientDashboardViewModel.enqueueWorkers() {
    enqueueWorkersEvents.emit(Unit)
}
