/*
 * Emits one Unit on the view model's openLanbeRoEvents stream each time collect runs.
 */
package app.callbacks3

import co.torravel.nutrium.dashboard.view.viewmodel.PatientDashboardViewModel

class OpenLanbeRoCollector(
    private val viewModel: PatientDashboardViewModel
) {
    suspend fun collect() {
        viewModel.openLanbeRoEvents.emit(Unit)
    }
}
