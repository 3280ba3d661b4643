/*
 * A no-argument callback that records a shopping list open event, then runs the view model's
 * open-shopping-lists effect.
 */
package app.dashboard

import androidx.lifecycle.viewModelScope
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import kotlinx.coroutines.launch

internal class ShoppingListAction(
    private val viewModel: PatientDashboardWidgetsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.trackShoppingListOpen("shopping_list")
        // Launching lets invoke be called from non-suspending handlers, and the job is cancelled
        // when viewModelScope is cleared.
        viewModel.viewModelScope.launch {
            viewModel.openShoppingListsEffect()
        }
    }
}
