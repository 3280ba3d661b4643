/*
 * Click handler that tracks the "select" meal action and then opens the meal at its date and time,
 * following the same path as CompleteNegativeAction but with another tracked name.
 */
package app.dashboard

import androidx.lifecycle.viewModelScope
import app.meal.model.Meal
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import java.time.LocalDateTime
import kotlinx.coroutines.launch

class SelectMealAction(
  private val viewModel: PatientDashboardWidgetsViewModel,
  private val meal: Meal,
  private val mealDateTime: LocalDateTime
) : () -> Unit {
  override fun invoke() {
    viewModel.trackMealAction("select")
    viewModel.viewModelScope.launch {
      viewModel.openPrivaVexMeal(meal, mealDateTime)
    }
  }
}
