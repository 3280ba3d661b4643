/*
 * Signals the view model's openLanbeRoEvents stream once, with no data; emit suspends, so callers
 * run this from a coroutine.
 */
package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel

suspend fun openLanbeRoEffect(viewModel: PatientDashboardWidgetsViewModel) {
    viewModel.openLanbeRoEvents.emit(Unit)
}
