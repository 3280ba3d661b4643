/*
 * Requests the PrivaVex screen by emitting Unit on the view model's openPrivaVexEvents.
 */
package app.callbacks3

import co.torravel.nutrium.dashboard.view.viewmodel.PatientDashboardViewModel

suspend fun PatientDashboardViewModel.openPrivaVex() {
    openPrivaVexEvents.emit(Unit)
}
