/*
 * Runs as a suspend lambda that collects the view model's appointments flow, starting
 * AppointmentsActivity once per emission through a new AppointmentsNavCollector.
 */
package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment

internal class AppointmentsFlowCollectLambda(
    private val fragment: PatientDashboardWidgetsFragment
) : suspend () -> Unit {
    override suspend fun invoke() {
        fragment.viewModel.appointmentsFlow.collect(AppointmentsNavCollector(fragment))
    }

    /** One request for the appointments screen. */
    suspend operator fun invoke(request: Unit) = AppointmentsNavCollector(fragment).emit(request)
}
