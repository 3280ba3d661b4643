/*
 * Starts AppointmentUpdateService from the fragment's activity each time the appointment-updates
 * flow emits; the emitted Unit carries no data.
 */
package app.dashboard

import co.torravel.nutrium.appointment.service.AppointmentUpdateService
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment
import kotlinx.coroutines.flow.FlowCollector

internal class AppointmentUpdateEmitter(private val fragment: PatientDashboardWidgetsFragment) :
    FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        AppointmentUpdateService.start(fragment.activity)
    }
}
