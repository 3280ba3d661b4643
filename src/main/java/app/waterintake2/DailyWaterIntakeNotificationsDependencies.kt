/*
 * Groups the preferences store with the use case that schedules daily water intake notifications.
 */
package app.waterintake2

import preferences.PreferencesStore

class DailyWaterIntakeNotificationsDependencies(
    val sharedPreferences: PreferencesStore,
    val scheduleDailyWaterIntakeNotificationsUseCase: ScheduleDailyWaterIntakeNotificationsUseCase
)
