/*
 * Maps the three scheduling states to codes 0 to 2 and back again through a HashMap filled at
 * class load. A code outside 0 to 2 gives null.
 */
package co.torravel.nutrium.enums;

import java.util.HashMap;

public enum SchedulingStatus {
    CONFIRMED(0),
    UNCONFIRMED(1),
    CANCELED(2);

    public int code;

    SchedulingStatus(int code) {
        this.code = code;
    }

    public static HashMap<Integer, SchedulingStatus> byCode = new HashMap<>();

    static {
        for (SchedulingStatus schedulingStatus : SchedulingStatus.values()) {
            SchedulingStatus.byCode.put(schedulingStatus.code, schedulingStatus);
        }
    }
}
