package appointment.repository

import app.appointment.Appointment
import app.dao2.AppointmentsDao
import app.dao2.DaoSession
import co.torravel.nutrium.appointment.network.AppointmentService
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class AppointmentRepositoryImpl(
    private val daoSession: DaoSession,
    private val appointmentService: AppointmentService
) : AppointmentRepository {

    /**
     * Snapshot query ordered by start time, run once per subscription on the io scheduler; it does
     * not re-emit when the table changes.
     */
    override fun observeAppointments(): Observable<List<Appointment>> = Observable.fromCallable {
        daoSession.appointmentsDao
            .queryBuilder()
            .orderAsc(AppointmentsDao.Properties.StartTime)
            .list()
    }.subscribeOn(Schedulers.io())

    /**
     * Earliest appointment by start time; completes empty when no row exists, since a null from
     * the callable yields no value.
     */
    override fun observeNextAppointment(): MaybeSource<Appointment> = Maybe.fromCallable {
        daoSession.appointmentsDao
            .queryBuilder()
            .orderAsc(AppointmentsDao.Properties.StartTime)
            .limit(1)
            .unique()
    }.subscribeOn(Schedulers.io())

    /**
     * Saves the server's confirmed copy before refreshing it; refresh then runs on the single
     * scheduler, so those refreshes happen one at a time.
     */
    override fun confirmAppointment(appointmentId: Long, originPatientId: Long): Observable<Appointment> = appointmentService
        .confirmAppointment(appointmentId, originPatientId)
        .map { appointment -> appointment.also { daoSession.appointmentsDao.insertOrReplace(it) } }
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.single())
        .map { appointment -> appointment.also { daoSession.appointmentsDao.refresh(it) } }

    /**
     * Looks up by id; completes empty when no row matches.
     */
    override fun get(appointmentId: Long): MaybeSource<Appointment> = Maybe.fromCallable {
        daoSession.appointmentsDao
            .queryBuilder()
            .where(AppointmentsDao.Properties.Id.eq(appointmentId))
            .limit(1)
            .unique()
    }.subscribeOn(Schedulers.io())
}
