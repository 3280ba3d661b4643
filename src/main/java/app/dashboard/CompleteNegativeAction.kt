/*
 * Click handler, as a plain function object, that records the "complete_negative" meal action and
 * then opens the given meal at its date and time through the view model.
 */
package app.dashboard

import androidx.lifecycle.viewModelScope
import app.meal.model.Meal
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import java.time.LocalDateTime
import kotlinx.coroutines.launch

class CompleteNegativeAction(
  private val viewModel: PatientDashboardWidgetsViewModel,
  private val meal: Meal,
  private val mealDateTime: LocalDateTime
) : () -> Unit {
  override fun invoke() {
    viewModel.trackMealAction("complete_negative")
    // Tracking runs synchronously first; openPrivaVexMeal runs afterwards in a coroutine in
    // viewModelScope, tied to the view model's lifetime.
    viewModel.viewModelScope.launch {
      viewModel.openPrivaVexMeal(meal, mealDateTime)
    }
  }
}
