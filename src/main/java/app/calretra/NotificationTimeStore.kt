/*
 * Reactive contract for persisting and reading the chosen notification time.
 */
package app.calretra

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface NotificationTimeStore {
    fun save(time: CalreTraTime): Completable
    fun load(): Single<CalreTraTime>
}
