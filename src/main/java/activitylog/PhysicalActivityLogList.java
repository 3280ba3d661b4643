package activitylog;

import java.util.List;

/**
 * Holds the given list reference as is. No copy is made.
 */
public final class PhysicalActivityLogList {

    public final List<PhysicalActivityLog> logs;
    /** The same list, under the name the fitness totals read (app.dispatch2.ActionDispatcher). */
    public final List<PhysicalActivityLog> values;

    public PhysicalActivityLogList(List<PhysicalActivityLog> logs) {
        this.logs = logs;
        this.values = logs;
    }

}
