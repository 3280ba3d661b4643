/*
 * Requests the appointments screen by emitting Unit on the view model's openAppointmentsEvents.
 */
package app.callbacks3

import co.torravel.nutrium.dashboard.view.viewmodel.PatientDashboardViewModel

suspend fun PatientDashboardViewModel.openAppointments() {
    openAppointmentsEvents.emit(Unit)
}
