package appointment

import app.appointment.Appointment
import appointment.repository.AppointmentRepository
import io.reactivex.rxjava3.core.Single
import patient.PatientManager

/** Confirms an appointment of the current patient on the server; the repository stores the answer. */
class ConfirmAppointmentUseCase(
    private val appointmentRepository: AppointmentRepository,
    private val patientManager: PatientManager,
) {

    operator fun invoke(appointmentId: Long): Single<Appointment> =
        patientManager.getPatient().flatMap { patient ->
            appointmentRepository.confirmAppointment(appointmentId, patient.id)
        }

    /** Confirms it from a screen (source: where the patient confirmed it, e.g. patient_home). */
    fun execute(appointmentId: Long, source: String): io.reactivex.rxjava3.core.Completable =
        invoke(appointmentId).ignoreElement()
}
