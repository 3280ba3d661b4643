/*
 * Suspends while emitting one Unit to the view model's openPatientProfileEvents.
 */
package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel

suspend fun openPatientProfileCoroutine(viewModel: PatientDashboardWidgetsViewModel) =
    viewModel.openPatientProfileEvents.emit(Unit)
