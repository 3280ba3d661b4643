/*
 * Collects the view model's patient profile flow, starting PatientProfileActivity once per
 * emission; invoke with a Unit request does the same for a single request without collecting.
 */
package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment

internal class PatientProfileFlowCollectLambda(
    private val fragment: PatientDashboardWidgetsFragment
) : suspend () -> Unit {
    override suspend fun invoke() {
        fragment.viewModel.patientProfileFlow.collect(PatientProfileNavCollector(fragment))
    }

    /** One request for the patient profile. */
    suspend operator fun invoke(request: Unit) = PatientProfileNavCollector(fragment).emit(request)
}
