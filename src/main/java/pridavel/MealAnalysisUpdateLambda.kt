/*
 * Applies the meal-analysis setting to the state: it stores the flag and sets every meal's
 * expanded flag to the same value.
 */
package pridavel

import co.torravel.nutrium.mealplan.ui.PridaVelViewModel
import kotlinx.coroutines.flow.update

internal suspend fun MealAnalysisUpdateLambda(viewModel: PridaVelViewModel, mealAnalysisEnabled: Boolean) {
  viewModel.apply {
    _state.update { state ->
      state.copy(
        meals = state.meals.map { it.copy(expanded = mealAnalysisEnabled) },
        mealAnalysisEnabled = mealAnalysisEnabled,
      )
    }
  }
}
