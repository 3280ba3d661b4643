/*
 * Filters objects by one of three tests, picked by the type code given at construction: logs with
 * an energy value, logs not waiting for sync, or throwables that NetworkUtils treats as network
 * errors.
 */
package activitylog;

import java.util.function.Predicate;

import utility.NetworkUtils;

public final class ActivityLogFilter implements Predicate<Object> {

    public static final ActivityLogFilter HAS_ENERGY = new ActivityLogFilter(0);
    public static final ActivityLogFilter NOT_PENDING_SYNC = new ActivityLogFilter(1);
    public static final ActivityLogFilter NETWORK_ERROR = new ActivityLogFilter(2);
    public final int type;

    public ActivityLogFilter(int type) {
        this.type = type;
    }

    @Override
    public boolean test(Object o) {
        //TODO - Could move these to three different classes
        switch (type) {
            case 0:
                return ((PhysicalActivityLog) o).energyKcal != null;
            case 1:
                return !((PhysicalActivityLog) o).pendingSync;
            default:
                return NetworkUtils.isNetworkError((Throwable) o);
        }
    }

}
