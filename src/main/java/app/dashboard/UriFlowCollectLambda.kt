package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment

internal class UriFlowCollectLambda(
    private val fragment: PatientDashboardWidgetsFragment
) : suspend () -> Unit {
    /**
     * Collection suspends until uriFlow completes or the collecting coroutine is cancelled.
     */
    override suspend fun invoke() = fragment.viewModel.uriFlow.collect(UriCollector(fragment))
}
