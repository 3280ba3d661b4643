/*
 * Collects the view model's uri flow and opens every emitted Uri through a new UriCollector;
 * invoke with a Uri opens that one link directly.
 */
package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment

internal class UriFlowCollectLambda(
    private val fragment: PatientDashboardWidgetsFragment
) : suspend () -> Unit {
    override suspend fun invoke() = fragment.viewModel.uriFlow.collect(UriCollector(fragment))

    /** One link to open. */
    suspend operator fun invoke(uri: android.net.Uri) = UriCollector(fragment).emit(uri)
}
