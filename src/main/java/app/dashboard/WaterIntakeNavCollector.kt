/*
 * Each Unit on the view model's water intake flow closes the fragment's floating menu and then
 * starts the water intake recording screen for the current time, with the floating button as its
 * source.
 */
package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment
import co.torravel.nutrium.waterintakelog.view.RecordWaterIntakeActivity
import java.time.LocalDateTime
import kotlinx.coroutines.flow.FlowCollector

// Opens the water intake screen whenever the view model asks for it.
class WaterIntakeNavCollector(private val fragment: PatientDashboardWidgetsFragment) {
    suspend fun collect() {
        fragment.viewModel.waterIntakeEvents.collect(WaterIntakeEmitter(fragment))
    }

    class WaterIntakeEmitter(private val fragment: PatientDashboardWidgetsFragment) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            PatientDashboardWidgetsFragment.closeFloatingMenu(fragment)
            // The intent takes the same arguments as the one in the measurement launch collector,
            // so both flows open the same screen.
            fragment.startActivity(
                RecordWaterIntakeActivity.createIntent(
                    fragment.requireContext(),
                    LocalDateTime.now(),
                    "patient_floating_button"
                )
            )
        }
    }
}
