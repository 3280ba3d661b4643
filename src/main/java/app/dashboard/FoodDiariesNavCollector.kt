/*
 * Starts FoodDiariesActivity from the fragment for every Unit it receives.
 */
package app.dashboard

import android.content.Intent
import co.torravel.nutrium.fooddiaries.view.FoodDiariesActivity
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment
import kotlinx.coroutines.flow.FlowCollector

internal class FoodDiariesNavCollector(
    private val fragment: PatientDashboardWidgetsFragment
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // The context is read through the nullable context property here, not through
        // requireContext.
        fragment.startActivity(Intent(fragment.context, FoodDiariesActivity::class.java))
    }
}
