/*
 * Sets the expanded flag of one meal in every cached version list, then updates the visible UI
 * state in a coroutine.
 */
package pridavel

import androidx.lifecycle.viewModelScope
import co.torravel.nutrium.mealplan.ui.PridaVelViewModel
import kotlinx.coroutines.launch
import app.meal.model.Meal

internal class MealUpdatedAction(
    private val viewModel: PridaVelViewModel,
    private val meal: Meal,
) : (Boolean) -> Unit {

    override fun invoke(expanded: Boolean) {
        val mealId: Long = meal.id
        // A meal id can appear in several versions, so each version's list is replaced by a copy
        // in which every matching entry is changed.
        viewModel.mealsByVersion.forEach { (versionId, mealUiStates) ->
            viewModel.mealsByVersion[versionId] = mealUiStates.map { mealUiState ->
                if (mealUiState.id == mealId) {
                    return@map mealUiState.copy(
                        expanded = expanded,
                    )
                }

                return@map mealUiState
            }
        }

        viewModel.viewModelScope.launch {
            toggleMealExpandedCoroutine(viewModel, expanded, mealId)
        }
    }
}
