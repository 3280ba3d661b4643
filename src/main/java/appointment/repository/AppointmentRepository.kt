package appointment.repository

import app.appointment.Appointment
import io.reactivex.MaybeSource
import io.reactivex.Observable

/**
 * Read and confirm access to stored appointments; implementations choose the threads these sources
 * run on.
 */
interface AppointmentRepository {
    fun observeAppointments(): Observable<List<Appointment>>
    fun observeNextAppointment(): MaybeSource<Appointment>
    fun confirmAppointment(appointmentId: Long, originPatientId: Long): Observable<Appointment>
    fun get(appointmentId: Long): MaybeSource<Appointment>
}
