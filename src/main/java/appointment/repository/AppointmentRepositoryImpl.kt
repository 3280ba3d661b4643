/*
 * Reads appointments from the local DAO session and confirms them through the network service,
 * storing the confirmed result locally. Each read wraps one query in fromCallable, so it runs once
 * per subscription on the IO scheduler and later table changes are not pushed. Confirmation is the
 * only path that writes: service response, model mapping, insertOrReplace, then refresh.
 */
package appointment.repository

import app.appointment.Appointment
import co.torravel.nutrium.appointment.AppointmentDao
import app.dao2.DaoSession
import co.torravel.nutrium.appointment.network.AppointmentService
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class AppointmentRepositoryImpl(
    @JvmField val daoSession: DaoSession,
    private val appointmentService: AppointmentService
) : AppointmentRepository {

    /**
     * Returns every stored row, past ones included, sorted by begin date ascending; an empty table
     * gives an empty list.
     */
    override fun observeAppointments(): Single<List<Appointment>> = Single.fromCallable<List<Appointment>> {
        daoSession.appointmentDao
            .queryBuilder()
            .orderAsc(AppointmentDao.Properties.BeginDate)
            .list() as List<Appointment>
    }.subscribeOn(Schedulers.io())

    /**
     * Earliest appointment by start time; completes empty when no row exists, since a null from
     * the callable yields no value. Only the ones that haven't ended count: the stored rows hold
     * the past appointments too.
     */
    override fun observeNextAppointment(): Maybe<Appointment> = Maybe.fromCallable<Appointment> {
        // A new Date is taken at each subscription, so the cut-off follows the clock; gt drops an
        // appointment ending exactly now.
        daoSession.appointmentDao
            .queryBuilder()
            .where(AppointmentDao.Properties.EndDate.gt(java.util.Date()))
            .orderAsc(AppointmentDao.Properties.BeginDate)
            .limit(1)
            .unique() as Appointment?
    }.subscribeOn(Schedulers.io())

    /**
     * The service takes the patient id first and the appointment id second, the reverse of this
     * method's parameters. The row is written before the hop to Schedulers.single(), and the
     * refresh after it re-reads that row into the returned object.
     */
    override fun confirmAppointment(appointmentId: Long, originPatientId: Long): Single<Appointment> = appointmentService
        .confirmAppointment(originPatientId, appointmentId)
        .map { response -> response.data.getModel(Appointment::class.java) as Appointment }
        .map { appointment -> appointment.also { daoSession.appointmentDao.insertOrReplace(it) } }
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.single())
        .map { appointment -> appointment.also { daoSession.appointmentDao.refresh(it) } }

    /**
     * Looks up by primary key; completes empty when no row has that id.
     */
    override fun get(appointmentId: Long): Maybe<Appointment> = Maybe.fromCallable<Appointment> {
        daoSession.appointmentDao
            .queryBuilder()
            .where(AppointmentDao.Properties.Id.eq(appointmentId))
            .limit(1)
            .unique() as Appointment?
    }.subscribeOn(Schedulers.io())
}
