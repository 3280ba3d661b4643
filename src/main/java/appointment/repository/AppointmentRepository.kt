package appointment.repository

import app.appointment.Appointment
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/**
 * Read and confirm access to stored appointments; implementations choose the threads these sources
 * run on.
 */
interface AppointmentRepository {
    fun observeAppointments(): Single<List<Appointment>>
    fun observeNextAppointment(): Maybe<Appointment>
    fun confirmAppointment(appointmentId: Long, originPatientId: Long): Single<Appointment>
    fun get(appointmentId: Long): Maybe<Appointment>

    /** The stored appointments, as the reminder scheduling loads them. */
    fun loadAppointments(): Single<List<Appointment>> = observeAppointments()

    /** The stored appointments, as the videoconference notification scheduling loads them. */
    fun loadItems(): Single<List<Appointment>> = observeAppointments()
}
