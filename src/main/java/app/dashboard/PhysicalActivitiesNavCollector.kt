/*
 * Each Unit on the view model's physical activity flow sets the fragment's pending physical
 * activity flag, closes the floating menu and starts the activity search screen, with the floating
 * button as its source.
 */
package app.dashboard

import android.content.Intent
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment
import co.torravel.nutrium.physicalactivity.view.PhysicalActivitiesSearchActivity
import kotlinx.coroutines.flow.FlowCollector

// Opens the physical activity search whenever the view model asks for it.
class PhysicalActivitiesNavCollector(private val fragment: PatientDashboardWidgetsFragment) {
    suspend fun collect() {
        fragment.viewModel.physicalActivityEvents.collect(PhysicalActivityEmitter(fragment))
    }

    class PhysicalActivityEmitter(private val fragment: PatientDashboardWidgetsFragment) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            fragment.isPhysicalActivityPending = true
            PatientDashboardWidgetsFragment.closeFloatingMenu(fragment)
            // FLAG_ACTIVITY_NO_HISTORY keeps the search screen out of the back stack, so it
            // finishes once the user leaves it.
            fragment.startActivity(
                Intent(
                    fragment.requireContext(),
                    PhysicalActivitiesSearchActivity::class.java
                ).putExtra(
                    "param_source",
                    "patient_floating_button"
                )
                    .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            )
        }
    }
}
