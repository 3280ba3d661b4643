/*
 * Emits Unit on physicalActivityLogged to signal a logged activity. emit may suspend, so invoke
 * returns only after the flow takes it.
 */
package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import kotlinx.coroutines.CoroutineScope

class PhysicalActivityLogCoroutine(
    private val viewModel: PatientDashboardWidgetsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.physicalActivityLogged.emit(Unit)
    }
}
