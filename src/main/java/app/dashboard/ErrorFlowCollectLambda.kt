/*
 * Collects the view model's error flow of ui states, filters out states without an error and shows
 * each remaining Throwable through the fragment's showError.
 */
package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment
import flows.FlowOperators

internal class ErrorFlowCollectLambda(
    private val fragment: PatientDashboardWidgetsFragment
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Null errors never reach ErrorCollector.
        val errorFlow = FlowOperators.transform(ThrowableFlow(fragment.viewModel.errorFlow))
        errorFlow.collect(ErrorCollector(fragment))
    }

    /** One ui state: its error, if any, is shown. */
    suspend operator fun invoke(state: PatientDashboardWidgetsUiState) =
        ThrowableFilterCollector(ErrorCollector(fragment)).emit(state)
}
