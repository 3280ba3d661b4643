/*
 * Collects the view model's LanbeRo flow and starts LanbeRoActivity through a new
 * LanbeRoNavCollector on each emission; the extra invoke handles one request without a flow.
 */
package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment

internal class LanbeRoFlowCollectLambda(
    private val fragment: PatientDashboardWidgetsFragment
) : suspend () -> Unit {
    override suspend fun invoke() {
        fragment.viewModel.lanbeRoFlow.collect(LanbeRoNavCollector(fragment))
    }

    /** One request for the LanbeRo screen. */
    suspend operator fun invoke(request: Unit) = LanbeRoNavCollector(fragment).emit(request)
}
