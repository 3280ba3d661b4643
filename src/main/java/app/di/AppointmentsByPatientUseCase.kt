package app.di

import app.analytics.AnalyticsLogger
import app.service.PatientStore
import appointment.repository.AppointmentRepository
import operators.FlatMapCompletable
import operators.FlatMapSource
import reactive.Completable

class AppointmentsByPatientUseCase(val appointmentManager: AppointmentRepository, val patientManager: PatientStore, val analyticsService: AnalyticsLogger) {

	/**
	 * Maps the current patient source using [patientId], then completes through a step that uses [appointmentId].
	 *
	 * @param patientId The ID of the patient.
	 * @param appointmentId The ID of the appointment.
	 */
	fun observeAppointmentsByPatient(patientId: Long, appointmentId: String): Completable {
		// The chain starts from the current patient id. The patientId argument goes to the first
		// mapper and does not pick the source.
		val currentPatient = patientManager.currentId()
		val patientAppointments = FlatMapSource(currentPatient, PatientAppointmentsMapper(this, patientId, 0))
		// appointmentId reaches only the final mapper.
		return FlatMapCompletable(patientAppointments, AppointmentCompletionMapper(this, appointmentId, 0))
	}
}
