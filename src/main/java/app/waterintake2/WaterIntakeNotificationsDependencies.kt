package app.waterintake2

import app.providers.AreNotificationsEnabledUseCase

/**
 * Groups the two checks that WaterIntakeAlarmScheduler zips.
 */
class WaterIntakeNotificationsDependencies(
    val areNotificationsEnabledUseCase: AreNotificationsEnabledUseCase,
    val getWaterIntakeNotificationStatusUseCase: GetWaterIntakeNotificationStatusUseCase
)
