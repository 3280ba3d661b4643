/*
 * Sets isRefreshing on the dashboard state through an atomic update, leaving widgets and every
 * other field unchanged; nothing here clears the flag.
 */
package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class RefreshWidgetsCoroutine(
    private val viewModel: PatientDashboardWidgetsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.state.update {
            it.copy(isRefreshing = true)
        }
    }
}
