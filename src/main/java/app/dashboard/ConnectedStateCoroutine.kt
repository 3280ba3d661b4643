/*
 * Collects the fitness view model's isConnected LiveData as a flow and hands every value to
 * ConnectedStateCollector. run suspends until its coroutine is cancelled.
 */
package app.dashboard

import androidx.lifecycle.asFlow
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment

class ConnectedStateCoroutine(
    private val fragment: PatientDashboardWidgetsFragment
) {
     suspend fun run() {
            fragment.fitnessDataViewModel
                .isConnected.asFlow()
                .collect(ConnectedStateCollector(fragment))
        }
}
