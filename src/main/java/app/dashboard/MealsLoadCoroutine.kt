/*
 * Replaces any PrivaVexUiState widget in dashboard state with the one carried by an RxJava
 * Notification, then re-sorts the widgets.
 */
package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import kotlinx.coroutines.flow.update

internal class MealsLoadCoroutine(
    private val viewModel: PatientDashboardWidgetsViewModel,
    private val source: io.reactivex.rxjava3.core.Notification<DashboardWidgetUiState.PrivaVexUiState>
) {
    fun run() {
        // Error and completion notifications carry a null value, so they remove the widget and add
        // nothing back.
        viewModel.state.update { data ->
            val widgets =
                data.widgets.filterNot { it is DashboardWidgetUiState.PrivaVexUiState }
                    .toMutableList().apply { source.value?.let { widget -> add(widget) } }
            data.copy(widgets = widgets.sortedWith(PatientDashboardWidgetsViewModel.DashboardItemComparator))
        }
    }
}
