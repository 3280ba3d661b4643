/*
 * Requests the measurements screen by emitting Unit on the view model's openMeasurementsEvents.
 */
package app.callbacks3

import co.torravel.nutrium.dashboard.view.viewmodel.PatientDashboardViewModel

suspend fun PatientDashboardViewModel.openMeasurements() {
    openMeasurementsEvents.emit(Unit)
}
