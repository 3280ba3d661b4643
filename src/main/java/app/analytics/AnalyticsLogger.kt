package app.analytics

import android.os.Bundle
import analytics.EventProperties
import analytics.UserProperties
import io.reactivex.rxjava3.core.Completable

/**
 * Records analytics; implementations decide how properties and events are sent.
 */
interface AnalyticsLogger {
    fun setUserProperties(userProperties: UserProperties)
    fun logLogin(bundle: Bundle)
    fun <T> logEvent(name: String, event: EventProperties<T>)

    /** logEvent under the name the dashboard and review screens call. */
    fun <T> track(event: String, properties: EventProperties<T>) = logEvent(event, properties)

    /**
     * The properties of the signed-in account, with the number of days the patient logged in
     * (sessionCount) as numberOfDays.
     */
    fun setUserProperties(accountId: Long?, userProperties: UserProperties, sessionCount: Int): Completable =
        Completable.fromAction { setUserProperties(userProperties.copy(numberOfDays = sessionCount)) }
}
