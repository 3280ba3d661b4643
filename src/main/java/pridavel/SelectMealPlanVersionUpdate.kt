package pridavel

import co.torravel.nutrium.mealplan.ui.PridaVelViewModel
import kotlinx.coroutines.flow.update

/**
 * Swaps in the meals of the chosen version and leaves isLoadingMeals as it was.
 */
class SelectMealPlanVersionUpdate(
    private val viewModel: PridaVelViewModel,
    private val meals: List<PridaVelUiState.MealUiState>,
    // The chosen version, marked selected with its meals so a later reload keeps it.
    private val versionId: Long,
) {
    operator fun invoke() = viewModel._uiState.update {
        it.copy(meals = meals, mealPlanVersions = it.mealPlanVersions.map { v -> v.copy(isSelected = v.id == versionId) })
    }
}
