package app.calretra

import preferences.PreferencesStore
import cn.f_2
import vm.o_2

class SharedPrefsNotificationTimeStore(
    private val sharedPreferences: PreferencesStore
) : NotificationTimeStore {
    override fun save(time: CalreTraTime): vm.a_2 {
        // Only the position is written, so renaming an entry keeps saved choices.
        return f_2 { sharedPreferences.saveCalreTraTimePosition(time.position) }.p(
            sn.a_2.a
        )
    }

    override fun load(): o_2<CalreTraTime> {
        return o_2.m {
            // A stored position with no matching entry throws here, failing the stream instead of
            // emitting null.
            CalreTraTime.fromPosition(
                sharedPreferences.calreTraTimePosition
            )!!
        }
    }
}
