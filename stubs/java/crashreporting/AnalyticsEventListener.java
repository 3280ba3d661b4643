// Stand-in for Firebase Crashlytics internals (the analytics-connector wiring of AnalyticsDeferredProxy,
// merged into app.callback.ActionRouter.handle): the listener registered with the analytics connector.
package crashreporting;

import analyticsconnector.AnalyticsConnection;

import android.os.Bundle;

import crashevents.BreadcrumbReceiver;

import eventlogging.BlockingEventLogger;

public final class AnalyticsEventListener implements AnalyticsConnection.Listener {
    /** Gets every event as a breadcrumb; set once the connector is available. */
    public volatile BreadcrumbReceiver breadcrumbReceiver;
    /** Logs Crashlytics' own events; set once the connector is available. */
    public volatile BlockingEventLogger eventLogger;

    @Override
    public void onMessageTriggered(int id, Bundle extras) {
        if (extras == null) {
            return;
        }
        String name = extras.getString("name");
        if (name == null) {
            return;
        }
        Bundle params = extras.getBundle("params");
        BreadcrumbReceiver receiver = breadcrumbReceiver;
        if (receiver != null) {
            receiver.onEvent(name, params == null ? new Bundle() : params);
        }
    }
}
