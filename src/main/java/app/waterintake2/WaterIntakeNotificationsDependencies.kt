package app.waterintake2

import app.providers.AreNotificationsEnabledUseCase

/**
 * Groups the two checks that WaterIntakeAlarmScheduler zips.
 */
class WaterIntakeNotificationsDependencies(
    val areNotificationsEnabledUseCase: AreNotificationsEnabledUseCase,
    val getWaterIntakeNotificationStatusUseCase: GetWaterIntakeNotificationStatusUseCase
)
{
    /**
     * The quick-add amount (ml) of the water intake reminder: the volume of the chosen liquid
     * container (kept per device, so the same for every patient id).
     */
    fun getNotificationQuantity(patientId: Long): Float =
        liquidcontainer.LiquidContainerPreferencesRepository(getWaterIntakeNotificationStatusUseCase.preferencesStore)
            .defaultLiquidContainerCapacity
}
