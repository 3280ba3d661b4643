/*
 * Requests the water intake screen by emitting Unit on the view model's openWaterIntakeEvents.
 */
package app.callbacks3

import co.torravel.nutrium.dashboard.view.viewmodel.PatientDashboardViewModel

suspend fun PatientDashboardViewModel.openWaterIntake() {
    openWaterIntakeEvents.emit(Unit)
}
