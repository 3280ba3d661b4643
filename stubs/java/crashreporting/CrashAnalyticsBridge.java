// Stand-in for Firebase Crashlytics internals (the analytics-connector wiring of AnalyticsDeferredProxy,
// merged into app.callback.ActionRouter.handle): Crashlytics' AnalyticsDeferredProxy state.
package crashreporting;

import breadcrumbs.BreadcrumbSink;

import crashevents.BreadcrumbReceiver;

import eventlogging.BlockingEventLogger;

import java.util.ArrayList;
import java.util.List;

public final class CrashAnalyticsBridge {
    /** The sinks that asked for breadcrumbs before the connector was available. */
    public final List<BreadcrumbSink> breadcrumbSinks = new ArrayList<>();
    public volatile BreadcrumbReceiver breadcrumbReceiver;
    public volatile BlockingEventLogger eventLogger;

    public synchronized void addSink(BreadcrumbSink sink) {
        if (breadcrumbReceiver != null) {
            breadcrumbReceiver.sink = sink;
        } else {
            breadcrumbSinks.add(sink);
        }
    }
}
