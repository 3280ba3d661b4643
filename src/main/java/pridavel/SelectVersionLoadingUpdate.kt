/*
 * Starts a version switch: sets the loading flag and clears the meals, which keeps showEmptyState
 * false meanwhile.
 */
package pridavel

import co.torravel.nutrium.mealplan.ui.PridaVelViewModel
import kotlinx.coroutines.flow.update

class SelectVersionLoadingUpdate(private val viewModel: PridaVelViewModel) {
    operator fun invoke() = viewModel._uiState.update {
        it.copy(
            isLoadingMeals = true,
            meals = emptyList(),
        )
    }
}
