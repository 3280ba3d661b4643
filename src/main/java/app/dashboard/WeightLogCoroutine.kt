/*
 * Emits Unit on weightLogged to signal a logged weight. emit may suspend, so invoke returns only
 * after the flow takes it.
 */
package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import kotlinx.coroutines.CoroutineScope

class WeightLogCoroutine(
    private val viewModel: PatientDashboardWidgetsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.weightLogged.emit(Unit)
    }
}
