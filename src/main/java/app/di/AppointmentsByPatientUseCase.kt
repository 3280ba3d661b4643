package app.di

import app.analytics.AnalyticsLogger
import app.service.PatientStore
import appointment.repository.AppointmentRepository
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.rxjava3.core.Completable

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
		val currentPatient = patientManager.getCurrentId().toSingle()
		val patientAppointments = currentPatient.flatMap(PatientAppointmentsMapper(this, patientId, 0))
		// appointmentId reaches only the final mapper.
		return SingleFlatMapCompletable(patientAppointments, AppointmentCompletionMapper(this, appointmentId, 0))
	}
}
