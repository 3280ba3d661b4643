// Stand-in for Firebase Crashlytics internals (the analytics-connector wiring of AnalyticsDeferredProxy,
// merged into app.callback.ActionRouter.handle): turns analytics events into breadcrumbs for the current sink.
package crashevents;

import android.os.Bundle;

import breadcrumbs.BreadcrumbSink;

public final class BreadcrumbReceiver {
    /** Where the breadcrumbs go; unset until a sink is attached. */
    public volatile BreadcrumbSink sink;

    public void onEvent(String name, Bundle params) {
        BreadcrumbSink current = sink;
        if (current == null) {
            return;
        }
        StringBuilder text = new StringBuilder("$A$:{\"name\":\"").append(name).append("\",\"parameters\":{");
        if (params != null) {
            boolean first = true;
            for (String key : params.keySet()) {
                text.append(first ? "" : ",").append('"').append(key).append("\":\"").append(params.get(key)).append('"');
                first = false;
            }
        }
        current.handleBreadcrumb(text.append("}}").toString());
    }
}
