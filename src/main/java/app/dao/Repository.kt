package app.dao

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import notificationsetting.AppointmentNotificationSetting

interface Repository {

    /**
     * Every stored appointment notification setting.
     */
    val all: Single<List<AppointmentNotificationSetting>>

    /**
     * Single-setting lookup by id, returned lazily.
     */
    operator fun get(id: Long): Maybe<AppointmentNotificationSetting>

    /** Every stored appointment notification setting, as the reminder scheduling loads them. */
    fun loadSettings(): Single<List<AppointmentNotificationSetting>> = all
}
