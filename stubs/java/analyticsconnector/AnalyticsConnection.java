// Stand-in for Firebase Crashlytics internals (the analytics-connector wiring of AnalyticsDeferredProxy,
// merged into app.callback.ActionRouter.handle): the analytics connector that Crashlytics registers its listener with.
package analyticsconnector;

import android.os.Bundle;

public interface AnalyticsConnection {

    /** Told of each analytics event of the origin it was registered for. */
    interface Listener {
        void onMessageTriggered(int id, Bundle extras);
    }

    /** A registration, which can be undone. */
    interface Handle {
        void unregister();
    }

    /** Registers the listener for the origin ("clx", else "crash"); null when the origin is refused. */
    Handle registerListener(String origin, Listener listener);

    /** Logs an event under the given origin. */
    void logEvent(String origin, String name, Bundle params);
}
