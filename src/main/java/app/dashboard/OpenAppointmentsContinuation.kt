/*
 * Suspend callable that emits a single Unit into the view model's openAppointments flow, carrying
 * no data.
 */
package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel

class OpenAppointmentsContinuation(private val viewModel: PatientDashboardWidgetsViewModel) {
  suspend operator fun invoke() {
    viewModel.openAppointments.emit(Unit)
  }
}
