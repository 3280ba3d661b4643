/*
 * Wraps a change of water-intake notification status as a () -> Unit callback. The status is fixed
 * when the action is built, and each call launches changeNotificationsStatus in viewModelScope, so
 * repeated calls start separate coroutines that all send the same status.
 */
package app.dashboard

import androidx.lifecycle.viewModelScope
import co.torravel.nutrium.enums.WaterIntakeNotificationsStatus
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import kotlinx.coroutines.launch

class UpdateWaterIntakeNotificationsAction(
    private val viewModel: PatientDashboardWidgetsViewModel,
    private val status: WaterIntakeNotificationsStatus
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch { changeNotificationsStatus(viewModel, status) }
    }
}
