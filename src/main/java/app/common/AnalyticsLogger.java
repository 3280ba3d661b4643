package app.common;

import analytics.EventProperties;

/**
 * One-call event logging for list rows: logs the event name with its category, label and source
 * (no value) on the given analytics logger.
 */
public final class AnalyticsLogger {

    private AnalyticsLogger() {
    }

    public static void logEvent(String category, String label, String source,
                                app.analytics.AnalyticsLogger logger, String eventName) {
        logger.logEvent(eventName, new EventProperties<Object>(category, label, null, source));
    }
}
