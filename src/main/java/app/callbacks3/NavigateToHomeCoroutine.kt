/*
 * Requests the home screen by emitting Unit on the view model's navigateToHomeEvents.
 */
package app.callbacks3

import co.torravel.nutrium.dashboard.view.viewmodel.PatientDashboardViewModel

suspend fun PatientDashboardViewModel.navigateToHome() {
    navigateToHomeEvents.emit(Unit)
}
