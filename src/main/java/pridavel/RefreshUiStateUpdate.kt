/*
 * Marks the current UI state as refreshing, leaving every other field unchanged.
 */
package pridavel

import co.torravel.nutrium.mealplan.ui.PridaVelViewModel
import kotlinx.coroutines.flow.update

class RefreshUiStateUpdate(private val viewModel: PridaVelViewModel) {
    operator fun invoke() = viewModel._uiState.update {
        it.copy(isRefreshing = true)
    }
}
