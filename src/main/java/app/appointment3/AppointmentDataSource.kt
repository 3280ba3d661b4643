package app.appointment3

import app.appointment.Appointment
import appointments.AppointmentsPage
import java.time.LocalDateTime
import vm.Observable

interface AppointmentDataSource {

  fun getPreviousAppointments(
    date: LocalDateTime,
    createdAt: Long,
    pageSize: Int,
    isForced: Boolean
  ): Observable<AppointmentsPage>

  /**
   * The date may be null; it is passed to the implementation as is and the list arrives through an
   * Observable.
   */
  fun getAppointmentsForDay(date: LocalDateTime?): Observable<List<Appointment>>

  fun getNextAppointments(
    date: LocalDateTime,
    createdAt: Long,
    pageSize: Int,
    isForced: Boolean
  ): Observable<AppointmentsPage>
}
