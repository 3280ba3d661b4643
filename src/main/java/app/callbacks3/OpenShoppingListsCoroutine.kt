/*
 * Requests the shopping lists by emitting Unit on the view model's openShoppingListsEvents.
 */
package app.callbacks3

import co.torravel.nutrium.dashboard.view.viewmodel.PatientDashboardViewModel

suspend fun PatientDashboardViewModel.openShoppingLists() {
    openShoppingListsEvents.emit(Unit)
}
