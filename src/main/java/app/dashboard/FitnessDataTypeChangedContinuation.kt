/*
 * Sets a new data type on the fitness widget in the dashboard state and re-sorts the widgets with
 * the view model's comparator. It can be called directly or through invokeSuspend.
 */
package app.dashboard

import co.torravel.nutrium.enums.FitnessDataType
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import kotlinx.coroutines.flow.update

class FitnessDataTypeChangedContinuation(
  private val viewModel: PatientDashboardWidgetsViewModel,
  private val fitnessDataType: FitnessDataType
) {
  suspend operator fun invoke() {
    // StateFlow update may rerun this lambda if another writer changes the state in between, so
    // the block only builds a new value.
    viewModel.state.update { previousState ->
      val widgetsAux = previousState.widgets
          .firstOrNull { it is DashboardWidgetUiState.FitnessUiState }
          .let { it as? DashboardWidgetUiState.FitnessUiState }
          ?.copy(fitnessDataType = fitnessDataType)
          .let { fit ->
            previousState.widgets
                .filterNot { it is DashboardWidgetUiState.FitnessUiState }
                .plus(listOfNotNull(fit))
          }

      // The fitness entry is removed and appended at the end, and sorting restores its place; with
      // no fitness widget, listOfNotNull(null) adds nothing and the list is only re-sorted.
      previousState.copy(
          widgets = widgetsAux.sortedWith(PatientDashboardWidgetsViewModel.DashboardItemComparator))
    }
  }

  /** Runs the update: the name the launching action (FitnessTypeAction) calls as its coroutine body. */
  suspend fun invokeSuspend(result: Any?) = invoke()
}
