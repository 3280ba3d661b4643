package app.dao

import app.model.AppointmentNotificationSetting
import vm.f_2
import vm.o_2

interface Repository {

    /**
     * Every stored appointment notification setting.
     */
    val all: o_2<List<AppointmentNotificationSetting>>

    /**
     * Single-setting lookup by id, returned lazily.
     */
    operator fun get(id: Long): f_2<AppointmentNotificationSetting>
}
