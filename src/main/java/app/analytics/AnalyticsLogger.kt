package app.analytics

import android.os.Bundle
import analytics.EventProperties
import analytics.UserProperties

/**
 * Records analytics; implementations decide how properties and events are sent.
 */
interface AnalyticsLogger {
    fun setUserProperties(userProperties: UserProperties)
    fun logLogin(bundle: Bundle)
    fun <T> logEvent(name: String, event: EventProperties<T>)
}
