/*
 * Emits Unit on waterIntakeLogged to signal a water intake log. emit may suspend, so invoke
 * returns only after the flow takes it.
 */
package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import kotlinx.coroutines.CoroutineScope

class WaterIntakeLogCoroutine(
    private val viewModel: PatientDashboardWidgetsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.waterIntakeLogged.emit(Unit)
    }
}
