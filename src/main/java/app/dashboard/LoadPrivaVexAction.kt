/*
 * Click handler that loads the meal for the given date through the view model's use case and
 * passes the loaded meal or the error back to the view model.
 */
package app.dashboard

import app.meal.model.Meal
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import java.time.LocalDate

class LoadPrivaVexAction(
  private val viewModel: PatientDashboardWidgetsViewModel,
  private val meal: Meal,
  private val date: LocalDate
) : () -> Unit {
  override fun invoke() {
    // The subscription is kept in viewModel.disposables, and the meal id is converted to Long for
    // the call.
    viewModel.disposables.add(
      viewModel.privaVexMealUseCase.loadPrivaVexMealByDate(
        mealId = meal.id.toLong(),
        date = date,
        source = "patient_home_widget_food_diary"
      )
      .subscribe(
        { privaVexMeal -> viewModel.onPrivaVexMealLoaded(privaVexMeal) },
        { error -> viewModel.onError(error) }
      )
    )
  }
}
