/*
 * Schedules today's water intake reminder alarms, but only when app notifications are enabled and
 * the stored water intake status is NOTIFICATION_ENABLED. Both checks run together through
 * Single.zip. When both pass, the alarms are set first and only then is the time of scheduling
 * stored in the preferences. The alarm work is delegated to a switch adapter over a notifications
 * manager. That manager is built from the preferences, the meal plan version manager, the alarm
 * manager and the app context.
 */
package app.waterintake2

import android.app.AlarmManager
import android.content.Context
import app.dispatch.SwitchAdapter
import co.torravel.nutrium.enums.WaterIntakeNotificationsStatus
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import preferences.PreferencesStore
import waterintake.domain.WaterIntakeNotificationSettings
import waternotifications.WaterNotificationsManager

class WaterIntakeAlarmScheduler(
    private val calculateWaterIntakeNotificationsScheduleIntervalUseCase:
    WaterNotificationTimeRangeDependencies,
    private val calculateWaterIntakeScheduleForTodayWaterIntakeNotificationsUseCase: WaterIntakeManagers,
    private val areWaterIntakeNotificationsEnabledUseCase: WaterIntakeNotificationsDependencies,
    private val alarmManager: AlarmManager,
    private val sharedPreferences: PreferencesStore,
    private val appContext: Context
) {
    /**
     * Single.zip waits for both checks; if either one fails, the returned Completable fails too.
     */
    fun scheduleAlarms(): Completable =
        Single.zip(
            areWaterIntakeNotificationsEnabledUseCase.areNotificationsEnabledUseCase
                .execute(),
            areWaterIntakeNotificationsEnabledUseCase.getWaterIntakeNotificationStatusUseCase
                .observeStatus(),
            BiFunction { notificationsEnabled: Boolean, status: WaterIntakeNotificationsStatus ->
                notificationsEnabled to status
            }
        ).flatMapCompletable { (notificationsEnabled, status) ->
            if (notificationsEnabled && status == WaterIntakeNotificationsStatus.NOTIFICATION_ENABLED) {
                // startWith runs scheduleTodaysAlarms before this action, so the schedule time is
                // stored only after the alarms complete successfully.
                Completable.fromAction {
                    sharedPreferences.lastWaterIntakeNotificationsScheduleTime = System.currentTimeMillis()
                }
                    .startWith(scheduleTodaysAlarms())
            } else {
                // When either check is false, nothing is scheduled and no time is stored.
                Completable.complete()
            }
        }

    /**
     * Sets an alarm for each of today's reminders still ahead, each firing
     * CreateWaterIntakeNotificationReceiver (app.dispatch.SwitchAdapter kind 13 over
     * WaterNotificationsManager: the time range, from the meal plan when the settings say so).
     */
    private fun scheduleTodaysAlarms(): Completable =
        SwitchAdapter(
            WaterNotificationsManager(
                WaterNotificationsManager.ScheduleIntervalUseCase(
                    WaterIntakeNotificationSettings(sharedPreferences), sharedPreferences,
                    calculateWaterIntakeNotificationsScheduleIntervalUseCase.mealPlanVersionManager
                ),
                alarmManager, appContext, sharedPreferences
            ), 13
        ).apply(true) as Completable
}
