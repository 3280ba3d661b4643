/*
 * Keeps only activity logs that are not waiting to sync and whose activity is searchable; the
 * single shared INSTANCE filters the week's logs in QuickAccessAdapter.
 */
package app.physicalactivity.ui;

import java.util.function.Predicate;

import activitylog.PhysicalActivityLog;

public final class ActivityVisibilityFilter implements Predicate {

    public static final ActivityVisibilityFilter INSTANCE = new ActivityVisibilityFilter();

    @Override
    public final boolean test(Object obj) {
        PhysicalActivityLog physicalActivityLog = (PhysicalActivityLog) obj;
        return !physicalActivityLog.pendingSync && physicalActivityLog.getActivity().isSearchable;
    }
}
