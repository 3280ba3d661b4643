/*
 * Suspend callable that emits its stored water intake notifications status into the view model's
 * onChangeNotificationsStatus flow, holding no state of its own.
 */
package app.dashboard

import co.torravel.nutrium.enums.WaterIntakeNotificationsStatus
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel

class ChangeNotificationsStatusContinuation(
  private val viewModel: PatientDashboardWidgetsViewModel,
  private val status: WaterIntakeNotificationsStatus
) {
  suspend operator fun invoke() {
    viewModel.onChangeNotificationsStatus.emit(status)
  }
}
