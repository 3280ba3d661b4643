/*
 * Collects food-diary navigation events from the view model and passes each to
 * FoodDiariesNavCollector until collection ends.
 */
package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment

internal class ObserveFoodDiariesNavigationCollector(private val fragment: PatientDashboardWidgetsFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.foodDiariesNavigation.collect(FoodDiariesNavCollector(fragment))
    }
}
