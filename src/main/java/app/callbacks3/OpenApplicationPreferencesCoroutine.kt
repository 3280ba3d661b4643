/*
 * Requests the application preferences by emitting Unit on openApplicationPreferencesEvents.
 */
package app.callbacks3

import co.torravel.nutrium.dashboard.view.viewmodel.PatientDashboardViewModel

suspend fun PatientDashboardViewModel.openApplicationPreferences() {
    openApplicationPreferencesEvents.emit(Unit)
}
