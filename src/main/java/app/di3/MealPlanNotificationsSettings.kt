/*
 * Reads the meal plan notification setting in two ways, both running EnabledCallable with kind 2
 * against this object: observeEnabled wraps it in a Single subscribed on the io scheduler, and
 * hasNotificationsEnabled calls it directly.
 */
package app.di3

import appointment.repository.EnabledCallable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import preferences.PreferencesStore

class MealPlanNotificationsSettings(
    val sharedPreferences: PreferencesStore,
) {

    fun observeEnabled(): Single<Boolean> = Single.fromCallable(EnabledCallable(this, 2))
        .subscribeOn(Schedulers.io())

    /**
     * The same read, done on the calling thread.
     */
    fun hasNotificationsEnabled(): Boolean = EnabledCallable(this, 2).call()

}
