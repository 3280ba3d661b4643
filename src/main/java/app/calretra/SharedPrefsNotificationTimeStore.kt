/*
 * Persists the chosen time as its integer position in a preferences store, and converts it back to
 * the enum on load.
 */
package app.calretra

import preferences.PreferencesStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class SharedPrefsNotificationTimeStore(
    @JvmField val sharedPreferences: PreferencesStore
) : NotificationTimeStore {
    override fun save(time: CalreTraTime): Completable {
        return Completable.fromAction { sharedPreferences.saveCalreTraTimePosition(time.position) }.subscribeOn(
            Schedulers.single()
        )
    }

    override fun load(): Single<CalreTraTime> {
        return Single.fromCallable {
            // If the stored position matches no entry, !! throws, and fromCallable delivers that
            // as an error.
            CalreTraTime.fromPosition(
                sharedPreferences.calreTraTimePosition
            )!!
        }
    }
}
