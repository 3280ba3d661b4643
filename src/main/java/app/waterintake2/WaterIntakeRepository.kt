/*
 * Records a new water intake notifications status and then reschedules the daily notifications.
 */
package app.waterintake2

import app.analytics.AnalyticsLogger
import app.work2.ReminderRepository
import co.torravel.nutrium.enums.WaterIntakeNotificationsStatus
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import preferences.PreferencesStore

class WaterIntakeRepository(
    private val sharedPreferences: PreferencesStore,
    private val scheduleDailyWaterIntakeNotificationsUseCase: ScheduleDailyWaterIntakeNotificationsUseCase,
    private val workerBuilderManager: ReminderRepository,
    private val analyticsService: AnalyticsLogger
) {
    /**
     * Stores the status and logs the reason as an analytics event before schedule() runs;
     * subscribeOn moves both steps onto the IO scheduler. schedule() completes on its own errors,
     * so a failure here can come only from storing or logging.
     */
    fun trackStatus(status: WaterIntakeNotificationsStatus, reason: String): Completable =
        Completable.fromRunnable {
            sharedPreferences.waterIntakeNotificationsStatus = status
            analyticsService.logEvent(reason, analytics.EventPropertiesWithoutValue("notifications", "water_intake_notifications_status"))
        }.andThen(
            scheduleDailyWaterIntakeNotificationsUseCase
                .schedule()
        )
            .subscribeOn(Schedulers.io())
}
