package activitylog;

import java.util.List;

/**
 * Holds the given list reference as is. No copy is made.
 */
public final class PhysicalActivityLogList {

    public final List<PhysicalActivityLog> logs;

    public PhysicalActivityLogList(List<PhysicalActivityLog> logs) {
        this.logs = logs;
    }

}
