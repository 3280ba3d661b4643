// Stand-in for Firebase Crashlytics internals (the analytics-connector wiring of AnalyticsDeferredProxy,
// merged into app.callback.ActionRouter.handle): a receiver of breadcrumb lines (Crashlytics' BreadcrumbHandler).
package breadcrumbs;

public interface BreadcrumbSink {
    void handleBreadcrumb(String breadcrumb);
}
