/*
 * Signals the view model's openWaterIntakeEvents stream once, with no data; emit suspends, so
 * callers run this from a coroutine.
 */
package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel

suspend fun openWaterIntakeEffect(viewModel: PatientDashboardWidgetsViewModel) {
    viewModel.openWaterIntakeEvents.emit(Unit)
}
