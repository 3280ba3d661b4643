/*
 * Marks the version whose id equals mealPlanId as selected and every other version as not
 * selected, then replaces the shown meals and ends loading. If no id matches, no version is
 * selected. The update lambda can run again when the state changes concurrently.
 */
package pridavel

import co.torravel.nutrium.mealplan.ui.PridaVelViewModel
import pridavel.PridaVelUiState.MealPlanVersionUiState
import pridavel.PridaVelUiState.MealUiState
import kotlinx.coroutines.flow.update

internal suspend fun selectMealPlanVersionCoroutine(
    viewModel: PridaVelViewModel,
    meals: List<MealUiState>,
    mealPlanId: Long,
) {
    viewModel.uiState.update { previousState ->
        previousState.copy(
            isLoadingMeals = false,
            mealPlanVersions = previousState.mealPlanVersions.map { version ->
                MealPlanVersionUiState(
                    id = version.id,
                    name = version.name,
                    isSelected = version.id == mealPlanId,
                    weekdays = version.weekdays,
                    onSelectMealPlanVersion = version.onSelectMealPlanVersion,
                )
            },
            meals = meals,
        )
    }
}
