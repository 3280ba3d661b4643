package app.di

import app.appointment.Appointment
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * First step of [AppointmentsByPatientUseCase.observeAppointmentsByPatient] (kind 0): with the
 * current patient's id, confirms the appointment [appointmentId] on the server; the confirmed copy
 * is stored by the repository.
 */
class PatientAppointmentsMapper(
    val useCase: AppointmentsByPatientUseCase,
    val appointmentId: Long,
    val kind: Int
) : Function<Long, SingleSource<Appointment>> {

    override fun apply(currentPatientId: Long): SingleSource<Appointment> =
        useCase.appointmentManager.confirmAppointment(appointmentId, currentPatientId)
}
