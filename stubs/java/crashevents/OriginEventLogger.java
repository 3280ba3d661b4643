// Stand-in for Firebase Crashlytics internals (the analytics-connector wiring of AnalyticsDeferredProxy,
// merged into app.callback.ActionRouter.handle): logs Crashlytics' own events under the "clx" origin.
package crashevents;

import analyticsconnector.AnalyticsConnection;

import android.os.Bundle;

public final class OriginEventLogger {
    public final AnalyticsConnection connection;

    public OriginEventLogger(AnalyticsConnection connection) {
        this.connection = connection;
    }

    public void logEvent(String name, Bundle params) {
        connection.logEvent("clx", name, params);
    }
}
