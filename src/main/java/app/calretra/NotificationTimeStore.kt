package app.calretra

import vm.a_2
import vm.o_2

/**
 * Persists the user's chosen meal notification offset.
 */
interface NotificationTimeStore {
    fun save(time: CalreTraTime): a_2
    fun load(): o_2<CalreTraTime>
}
