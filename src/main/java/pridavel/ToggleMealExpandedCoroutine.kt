/*
 * Replaces the first meal with mealId in a copy of the shown list with one carrying the new
 * expanded flag. If no meal matches, the copy stays unchanged.
 */
package pridavel

import co.torravel.nutrium.mealplan.ui.PridaVelViewModel
import kotlinx.coroutines.flow.update

internal suspend fun toggleMealExpandedCoroutine(
    viewModel: PridaVelViewModel,
    expanded: Boolean,
    mealId: Long,
) {
    viewModel.uiState.update { previousState ->
        previousState.copy(
            meals = previousState.meals.toMutableList().apply {
                firstOrNull { it.id == mealId }
                    ?.copy(expanded = expanded)
                    ?.also { updateMeal ->
                        val index = indexOfFirst { it.id == mealId }
                        if (index >= 0) this[index] = updateMeal
                    }
            },
        )
    }
}
