package app.dashboard

import android.content.Intent
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment
import co.torravel.nutrium.lanbero.view.LanbeRoActivity
import kotlinx.coroutines.flow.FlowCollector

internal class LanbeRoNavCollector(
    private val fragment: PatientDashboardWidgetsFragment
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Every emission starts another LanbeRoActivity instance; requireContext
        // throws IllegalStateException if the fragment is no longer attached to a context.
        fragment.startActivity(Intent(fragment.requireContext(), LanbeRoActivity::class.java))
    }
}
