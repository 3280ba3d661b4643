/*
 * Emits one Unit on the view model's openProfessionalProfileEvents stream per collect call, with
 * no data attached.
 */
package app.callbacks3

import co.torravel.nutrium.dashboard.view.viewmodel.PatientDashboardViewModel

class OpenProfessionalProfileCollector(
    private val viewModel: PatientDashboardViewModel
) {
    suspend fun collect() {
        viewModel.openProfessionalProfileEvents.emit(Unit)
    }
}
