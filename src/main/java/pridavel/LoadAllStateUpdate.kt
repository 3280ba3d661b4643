/*
 * Replaces the view model's whole UI state with a prepared draft when invoked.
 */
package pridavel

import co.torravel.nutrium.mealplan.ui.PridaVelViewModel
import kotlinx.coroutines.flow.update

class LoadAllStateUpdate(
    private val viewModel: PridaVelViewModel,
    private val draftUiState: PridaVelUiState,
) {
    operator fun invoke() =
        viewModel._uiState.update { draftUiState }
}
