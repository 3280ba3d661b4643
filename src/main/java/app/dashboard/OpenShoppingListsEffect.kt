/*
 * Signals the view model's openShoppingListsEvents stream once, with no data; emit suspends, so
 * callers run this from a coroutine.
 */
package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel

suspend fun openShoppingListsEffect(viewModel: PatientDashboardWidgetsViewModel) {
    viewModel.openShoppingListsEvents.emit(Unit)
}
