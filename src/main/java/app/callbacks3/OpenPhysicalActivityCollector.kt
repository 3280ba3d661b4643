/*
 * Emits one Unit on the view model's openPhysicalActivityEvents stream per collect call, with no
 * data attached.
 */
package app.callbacks3

import co.torravel.nutrium.dashboard.view.viewmodel.PatientDashboardViewModel

class OpenPhysicalActivityCollector(
    private val viewModel: PatientDashboardViewModel
) {
    suspend fun collect() {
        viewModel.openPhysicalActivityEvents.emit(Unit)
    }
}
