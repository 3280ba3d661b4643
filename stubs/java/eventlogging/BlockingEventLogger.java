// Stand-in for Firebase Crashlytics internals (the analytics-connector wiring of AnalyticsDeferredProxy,
// merged into app.callback.ActionRouter.handle): logs through the origin logger, one event at a time.
package eventlogging;

import android.os.Bundle;

import crashevents.OriginEventLogger;

public final class BlockingEventLogger {
    public final OriginEventLogger logger;

    public BlockingEventLogger(OriginEventLogger logger) {
        this.logger = logger;
    }

    public synchronized void logEvent(String name, Bundle params) {
        logger.logEvent(name, params);
    }
}
