/*
 * Collects the view model's appointment updates and starts the update service for each one until
 * collection ends.
 */
package app.dashboard

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment

internal class ObserveAppointmentUpdatesCollector(private val fragment: PatientDashboardWidgetsFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.appointmentUpdates.collect(AppointmentUpdateEmitter(fragment))
    }
}
