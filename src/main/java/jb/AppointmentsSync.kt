package jb

import app.dao2.DaoSession
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The sync of the appointments list: a received page that holds appointments replaces the stored
 * ones, so [cache] is cleared before the page is stored.
 */
class AppointmentsSync(daoSession: DaoSession) {

    @JvmField
    val cache = Cache(daoSession)

    /** The stored appointments. */
    class Cache(private val daoSession: DaoSession) {
        fun clear(): Completable =
            Completable.fromAction { daoSession.appointmentDao.deleteAll() }.subscribeOn(Schedulers.io())
    }
}
