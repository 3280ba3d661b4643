package pridavel

import co.torravel.nutrium.mealplan.ui.PridaVelViewModel
import kotlinx.coroutines.flow.update

/**
 * Swaps in the meals of the chosen version and leaves isLoadingMeals as it was.
 */
class SelectMealPlanVersionUpdate(
    private val viewModel: PridaVelViewModel,
    private val meals: List<PridaVelUiState.MealUiState>,
) {
    operator fun invoke() = viewModel._uiState.update {
        it.copy(meals = meals)
    }
}
