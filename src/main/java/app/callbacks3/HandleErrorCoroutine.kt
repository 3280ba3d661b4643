/*
 * Records a throwable as the UI state's error, leaving every other state field unchanged through
 * copy.
 */
package app.callbacks3

import co.torravel.nutrium.dashboard.view.viewmodel.PatientDashboardViewModel
import kotlinx.coroutines.flow.update

suspend fun PatientDashboardViewModel.handleError(t: Throwable) {
    _uiState.update { it.copy(error = t) }
}
