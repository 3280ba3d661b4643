/*
 * A no-argument callback that records a shopping list load event and applies ShoppingListUiState
 * to the dashboard widgets through an RxJava Completable.
 */
package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import io.reactivex.rxjava3.core.Completable

internal class ShoppingListLoadAction(
    private val viewModel: PatientDashboardWidgetsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.trackShoppingListLoad("shopping_list")
        // With no scheduler given, the action runs on the subscribing thread; success calls
        // onRestoreShoppingListSuccess and failures defaultOnError.
        viewModel.disposables.add(
            Completable.fromAction(viewModel.updateDashboardWidgetsWidgetUiState(ShoppingListUiState))
                .subscribe(viewModel.onRestoreShoppingListSuccess(), viewModel.defaultOnError())
        )
    }
}
