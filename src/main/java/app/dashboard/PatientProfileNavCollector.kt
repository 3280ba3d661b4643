/*
 * Starts PatientProfileActivity from the fragment for every Unit emission it receives.
 */
package app.dashboard

import android.content.Intent
import co.torravel.nutrium.patient.view.PatientProfileActivity
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment
import kotlinx.coroutines.flow.FlowCollector

internal class PatientProfileNavCollector(
    private val fragment: PatientDashboardWidgetsFragment
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // requireContext throws IllegalStateException if the fragment is detached when a value
        // arrives.
        fragment.startActivity(Intent(fragment.requireContext(), PatientProfileActivity::class.java))
    }
}
