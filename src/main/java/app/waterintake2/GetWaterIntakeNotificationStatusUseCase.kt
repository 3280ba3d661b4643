package app.waterintake2

import co.torravel.nutrium.enums.WaterIntakeNotificationsStatus
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import preferences.PreferencesStore

/**
 * Provides the water intake notifications status kept in the shared preferences.
 */
class GetWaterIntakeNotificationStatusUseCase(
        private val sharedPreferences: PreferencesStore
) {
    /**
     * Reads the preference again on every subscription, on the io scheduler.
     */
    fun observeStatus(): Single<WaterIntakeNotificationsStatus> = Single.fromCallable {
        sharedPreferences.waterIntakeNotificationsStatus
    }.subscribeOn(Schedulers.io())

    /** The store the status is read from. */
    val preferencesStore: PreferencesStore get() = sharedPreferences
}
