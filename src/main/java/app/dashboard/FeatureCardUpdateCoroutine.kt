/*
 * Replaces the new-feature widget with the value carried by an RxJava Notification. Every existing
 * new-feature widget is removed, the notification's value is added if present, and the list is
 * re-sorted by the dashboard comparator.
 */
package app.dashboard

import app.dashboard.DashboardWidgetUiState.NewFeatureUiState
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class FeatureCardUpdateCoroutine(
    private val viewModel: PatientDashboardWidgetsViewModel,
    private val featureUiState: io.reactivex.rxjava3.core.Notification<NewFeatureUiState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.state.update { previousState ->
            val updatedWidgets = previousState.widgets.filterNot { it is NewFeatureUiState }.toMutableList()
            // Notification.value is null for error and completion notifications, so those just
            // remove the card.
            val newFeature = featureUiState.value
            if (newFeature != null) {
                updatedWidgets.add(newFeature)
            }
            // Sorting after the append puts the card where the comparator ranks it, not at the
            // end.
            previousState.copy(
                widgets = updatedWidgets
                    .sortedWith(PatientDashboardWidgetsViewModel.DashboardItemComparator)
            )
        }
    }

    /** As the Java dispatchers build it (with the continuation slot of a suspend lambda, unused). */
    constructor(
        viewModel: PatientDashboardWidgetsViewModel,
        featureUiState: io.reactivex.rxjava3.core.Notification<NewFeatureUiState>,
        continuation: kotlin.coroutines.Continuation<*>?,
    ) : this(viewModel, featureUiState)
}
