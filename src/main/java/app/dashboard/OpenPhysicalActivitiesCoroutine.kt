package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel

/**
 * Suspends until the event is accepted by the flow.
 */
suspend fun openPhysicalActivitiesCoroutine(viewModel: PatientDashboardWidgetsViewModel) {
    viewModel.openPhysicalActivitiesEvents.emit(Unit)
}

/** The same request as a continuation object (ViewModelLaunchAction resumes it once). */
class OpenPhysicalActivitiesCoroutine(private val viewModel: PatientDashboardWidgetsViewModel) {
    suspend fun invokeSuspend(result: Any?) = openPhysicalActivitiesCoroutine(viewModel)
}
