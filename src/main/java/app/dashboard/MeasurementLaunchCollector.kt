/*
 * Each Unit on the view model's measurement launch flow closes the fragment's floating menu and
 * then opens the water intake recording screen, with the floating button as its source.
 */
package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment
import co.torravel.nutrium.waterintakelog.view.RecordWaterIntakeActivity
import java.time.LocalDateTime
import kotlinx.coroutines.flow.FlowCollector

class MeasurementLaunchCollector(private val fragment: PatientDashboardWidgetsFragment) {
    suspend fun collect() {
        fragment.viewModel.measurementLaunches.collect(MeasurementLaunchEmitter(fragment))
    }

    class MeasurementLaunchEmitter(private val fragment: PatientDashboardWidgetsFragment) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            PatientDashboardWidgetsFragment.closeFloatingMenu(fragment)
            // LocalDateTime.now() is read when each value arrives, not when collection began.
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
