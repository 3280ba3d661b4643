package helpers

import analytics.EventPropertiesWithoutValue
import app.analytics.AnalyticsLogger

/**
 * Logs one analytics event: state is the event name, contentType its category, itemId its label
 * and format the screen or notification it came from.
 */
class EventLoggerHelper {
    companion object {
        @JvmStatic
        fun logAnalyticsEvent(
            contentType: String,
            itemId: String?,
            format: String?,
            analyticsLogger: AnalyticsLogger,
            state: String
        ) {
            analyticsLogger.logEvent(state, EventPropertiesWithoutValue(contentType, itemId, format))
        }
    }
}
