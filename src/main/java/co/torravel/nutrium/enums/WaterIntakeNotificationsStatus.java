/*
 * Maps the water-intake reminder setting codes 0 to 2 to states through byCode, filled when the
 * enum loads. fromCode returns null both for a null code and for a code with no state, such as 5,
 * so callers must handle null.
 */
package co.torravel.nutrium.enums;

import java.util.HashMap;

public enum WaterIntakeNotificationsStatus {
    NOTIFICATION_ENABLED(0),
    NOTIFICATIONS_DISABLED_UNTIL_END_OF_DAY(1),
    NOTIFICATIONS_DISABLED(2);

    public int code;

    /** The code, under the name the Kotlin callers read. */
    public final int id;

    WaterIntakeNotificationsStatus(int code) {
        this.code = code;
        this.id = code;
    }

    public static HashMap<Integer, WaterIntakeNotificationsStatus> byCode = new HashMap<>();

    static {
        for (WaterIntakeNotificationsStatus status : WaterIntakeNotificationsStatus.values()) {
            WaterIntakeNotificationsStatus.byCode.put(status.code, status);
        }
    }

    public static WaterIntakeNotificationsStatus fromCode(Integer code) {
        return code != null ? WaterIntakeNotificationsStatus.byCode.get(code) : null;
    }
}
