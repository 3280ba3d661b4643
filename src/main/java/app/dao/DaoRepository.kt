/*
 * Implements Repository over a DaoSession. It wraps the DAO's loadAll and load calls in deferred
 * Rx sources that run on the IO scheduler, so each query runs on every subscription, off the
 * caller's thread.
 */
package app.dao

import app.dao2.DaoSession
import notificationsetting.AppointmentNotificationSetting
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class DaoRepository(@JvmField val daoSession: DaoSession) : Repository {

    override val all: Single<List<AppointmentNotificationSetting>>
        get() = loadingData().subscribeOn(Schedulers.io())

    @Suppress("UNCHECKED_CAST")
    private fun loadingData(): Single<List<AppointmentNotificationSetting>> {
        return Single.fromCallable { daoSession.appointmentNotificationSettingDao.loadAll() as List<AppointmentNotificationSetting> }
    }

    override fun get(id: Long): Maybe<AppointmentNotificationSetting> {
        // If load returns null, the Maybe completes empty instead of emitting.
        return Maybe.fromCallable { daoSession.appointmentNotificationSettingDao.load(id) as AppointmentNotificationSetting? }.subscribeOn(Schedulers.io())
    }
}
