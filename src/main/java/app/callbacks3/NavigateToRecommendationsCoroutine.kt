/*
 * Requests the recommendations screen by emitting Unit on navigateToRecommendationsEvents.
 */
package app.callbacks3

import co.torravel.nutrium.dashboard.view.viewmodel.PatientDashboardViewModel

suspend fun PatientDashboardViewModel.navigateToRecommendations() {
    navigateToRecommendationsEvents.emit(Unit)
}
