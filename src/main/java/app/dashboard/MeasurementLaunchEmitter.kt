/*
 * On each emission, collapses the fragment's menu and opens MeasurementsActivity to record a new
 * weight measurement, tagging the launch source as the patient floating button.
 */
package app.dashboard

import android.content.Intent
import co.torravel.nutrium.enums.MeasurementType
import co.torravel.nutrium.measurement.view.MeasurementsActivity
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment
import kotlinx.coroutines.flow.FlowCollector

internal class MeasurementLaunchEmitter(private val fragment: PatientDashboardWidgetsFragment) :
    FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        PatientDashboardWidgetsFragment.collapseMenu(fragment)
        // requireContext throws if the fragment is detached, so emissions must arrive while it is
        // attached.
        fragment.startActivity(
            Intent(
                fragment.requireContext(),
                MeasurementsActivity::class.java
            ).putExtra("new_measurement", true)
                .putExtra(
                    "param_measurement_type_id",
                    MeasurementType.WEIGHT.code
                )
                .putExtra("param_source", "patient_floating_button")
        )
    }
}
