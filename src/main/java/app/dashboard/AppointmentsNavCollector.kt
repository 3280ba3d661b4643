/*
 * Starts AppointmentsActivity from the fragment for every Unit it receives.
 */
package app.dashboard

import android.content.Intent
import co.torravel.nutrium.appointment.view.AppointmentsActivity
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment
import kotlinx.coroutines.flow.FlowCollector

internal class AppointmentsNavCollector(
    private val fragment: PatientDashboardWidgetsFragment
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // requireContext throws IllegalStateException if the fragment is not attached when a value
        // arrives.
        fragment.startActivity(Intent(fragment.requireContext(), AppointmentsActivity::class.java))
    }
}
