/*
 * Suspends while emitting one Unit to the view model's openPrivaVexEvents.
 */
package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel

suspend fun openPrivaVexCoroutine(viewModel: PatientDashboardWidgetsViewModel) =
    viewModel.openPrivaVexEvents.emit(Unit)
