/*
 * Collects the view model's water intake status flow and passes each value to
 * WaterIntakeStatusCollector while the flow runs.
 */
package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment

class WaterIntakeStatusCoroutine(
    private val fragment: PatientDashboardWidgetsFragment
) {
     suspend fun run() {
            fragment.viewModel
                .waterIntakeStatus
                .collect(WaterIntakeStatusCollector(fragment))
        }
}
