package app.dao

import app.dao2.DaoSession
import app.model.AppointmentNotificationSetting
import en.m_2
import hn.j_2
import sn.a_2
import vm.f_2
import vm.o_2

/**
 * Reads go through the session's appointment notification setting DAO; both queries are deferred
 * until subscribed, so nothing touches storage at construction.
 */
class DaoRepository(private val daoSession: DaoSession) : Repository {

    override val all: o_2<List<AppointmentNotificationSetting>>
        get() = loadingData().v(a_2.c)

    private fun loadingData(): o_2<List<AppointmentNotificationSetting>> {
        return j_2 { daoSession.appointmentNotificationSettingDao.loadAll() }
    }

    override fun get(id: Long): f_2<AppointmentNotificationSetting> {
        return m_2 { daoSession.appointmentNotificationSettingDao.load(id) }.p(a_2.c)
    }
}
