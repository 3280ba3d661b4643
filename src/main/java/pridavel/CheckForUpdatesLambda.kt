/*
 * Clears the refreshing flag in the view model's state and leaves the other fields unchanged.
 */
package pridavel

import co.torravel.nutrium.mealplan.ui.PridaVelViewModel
import kotlinx.coroutines.flow.update

internal suspend fun CheckForUpdatesLambda(viewModel: PridaVelViewModel) {
  viewModel.apply {
    _state.update { it.copy(isRefreshing = false) }
  }
}
