package app.diary

import android.app.AlarmManager
import android.content.Context
import app.conversation3.DelegatingCallback
import app.dispatch2.OperatorDispatcher
import app.providers.AreNotificationsEnabledUseCase
import app.work2.ReminderRepository
import auth.ResultCallable
import b4.r_2
import cn.f_2
import cn.o_2
import hn.g_2
import preferences.PreferencesStore
import vm.a_2

class PrivaVexNotificationScheduler(
    val calculatePrivaVexNotificationsScheduleInitialDateTimeUseCase: MealPlanNotificationsDependencies,
    val workManager: r_2,
    val workerBuilderManager: ReminderRepository,
    val sharedPreferences: PreferencesStore,
    val areNotificationsEnabledUseCase: AreNotificationsEnabledUseCase,
    val appContext: Context,
    val alarmManager: AlarmManager
) {

    /**
     * Combines the notifications-enabled check with the scheduling callback, routing errors to the
     * shared error handler.
     */
    fun flowSchedule(): a_2 {
        val notificationsEnabled = f_2(ResultCallable(this, 1))
            .p(sn.a_2.a)
            .e(areNotificationsEnabledUseCase())
        return o_2(
            g_2(notificationsEnabled, DelegatingCallback(this, 2)),
            OperatorDispatcher.errorHandler
        )
    }
}
