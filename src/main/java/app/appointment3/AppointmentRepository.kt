/*
 * Serves appointments from the professional appointments service and the local DAO session.
 * Previous and next pages call the service on the IO scheduler, sorted by begin_date descending or
 * ascending. Each page then passes through a transformer given the repository, force flag, page
 * size and date. A day's list runs LoadByDateCallable on IO. queryAppointments is the local read
 * that RemoteAppointmentsMapper uses, and saveParsedAppointment stores a parsed appointment with
 * its patient.
 */
package app.appointment3

import android.database.sqlite.SQLiteDatabase
import app.appointment.Appointment
import app.dao2.DaoSession
import utility.DateTimeUtils
import appointments.AppointmentsPage
import co.torravel.nutrium.patient.Patient
import co.torravel.nutrium.professionalappointment.network.ProfessionalAppointmentParser
import co.torravel.nutrium.professionalappointment.network.ProfessionalAppointmentsService
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class AppointmentRepository internal constructor(
  private val professionalAppointmentsService: ProfessionalAppointmentsService,
  @JvmField val daoSession: DaoSession,
  @JvmField val database: SQLiteDatabase
) : AppointmentDataSource {
  override fun getPreviousAppointments(
    date: LocalDateTime,
    createdAt: Long,
    pageSize: Int,
    isForced: Boolean
  ): Single<AppointmentsPage> {
    // Reads the date in the device's default time zone, so the instant sent depends on that zone.
    val legacyDate = Date.from(date.atZone(ZoneId.systemDefault())
      .toInstant())

    // The flags and sort arguments are positional and must keep the service's parameter order;
    // begin_date desc puts the latest begin dates first.
    return professionalAppointmentsService.getPreviousAppointments(
      createdAt,
      pageSize,
      true,
      true,
      "begin_date",
      "desc",
      legacyDate
    ).subscribeOn(Schedulers.io())
      .compose(DateRefreshTransformer(this, isForced, pageSize, date))
  }

  override fun getAppointmentsForDay(date: LocalDateTime?): Single<List<Appointment>> {
    // fromCallable defers the query until subscription, so it runs on the IO thread chosen below.
    val callable = LoadByDateCallable(this, date)
    return Single.fromCallable(callable)
      .subscribeOn(Schedulers.io())
  }

  override fun getNextAppointments(
    date: LocalDateTime,
    createdAt: Long,
    pageSize: Int,
    isForced: Boolean
  ): Single<AppointmentsPage> {
    val legacyDate = DateTimeUtils.toDate(date)
    return professionalAppointmentsService.getNextAppointments(
      createdAt,
      pageSize,
      true,
      true,
      "begin_date",
      "asc",
      legacyDate
    ).subscribeOn(Schedulers.io())
      .compose(DateLoadTransformer(this, isForced, pageSize, date))
  }

  companion object {
    /**
     * A null toDate selects by fromDate's begin date alone; otherwise it selects the range from
     * fromDate to toDate.
     */
    internal fun queryAppointments(repository: AppointmentRepository, fromDate: LocalDateTime, toDate: LocalDateTime?) =
      if (toDate != null) {
        repository.daoSession.appointmentDao
          .findByBeginDateRange(DateTimeUtils.toDate(fromDate), DateTimeUtils.toDate(toDate))
      } else {
        repository.daoSession.appointmentDao
          .findByBeginDate(DateTimeUtils.toDate(fromDate))
      }
  }

  fun saveParsedAppointment(parser: ProfessionalAppointmentParser): Appointment {
    val appointment: Appointment = parser.appointment
    val patient: Patient = parser.patient
    // Insert-or-replace, so saving the same appointment again overwrites its stored row.
    daoSession.appointmentDao.insertOrReplaceInTx(appointment)
    daoSession.patientDao.insertOrReplaceInTx(patient)
    return appointment
  }
}
