/*
 * Collects shopping-list navigation events and opens ShoppingListActivity once per emission until
 * collection ends.
 */
package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment

internal class ObserveShoppingListNavigationCollector(private val fragment: PatientDashboardWidgetsFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.shoppingListNavigation.collect(ShoppingListNavigator(fragment))
    }
}
