/*
 * Declares asynchronous appointment reads: backward and forward pages from a date and createdAt
 * value, each with a page size and force flag, and one day's list.
 */
package app.appointment3

import app.appointment.Appointment
import appointments.AppointmentsPage
import java.time.LocalDateTime
import io.reactivex.rxjava3.core.Single

interface AppointmentDataSource {

  fun getPreviousAppointments(
    date: LocalDateTime,
    createdAt: Long,
    pageSize: Int,
    isForced: Boolean
  ): Single<AppointmentsPage>

  fun getAppointmentsForDay(date: LocalDateTime?): Single<List<Appointment>>

  fun getNextAppointments(
    date: LocalDateTime,
    createdAt: Long,
    pageSize: Int,
    isForced: Boolean
  ): Single<AppointmentsPage>
}
