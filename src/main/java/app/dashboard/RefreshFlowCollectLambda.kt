/*
 * Collects the view model's refresh flow so that every signal reloads the fitness settings through
 * a new RefreshCollector; invoke with a signal reloads them once directly.
 */
package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment

internal class RefreshFlowCollectLambda(
    private val fragment: PatientDashboardWidgetsFragment
) : suspend () -> Unit {
    override suspend fun invoke() = fragment.viewModel.refreshFlow.collect(RefreshCollector(fragment))

    /** One refresh signal: the fitness settings reload. */
    suspend operator fun invoke(signal: Unit) = RefreshCollector(fragment).emit(signal)
}
