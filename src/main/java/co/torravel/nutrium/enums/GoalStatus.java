/*
 * Goal states with codes 0 to 3, indexed in the raw byCode map, which returns null for any other
 * code.
 */
package co.torravel.nutrium.enums;

import java.util.HashMap;

public enum GoalStatus {
    IN_PROGRESS(0),
    ACHIEVED(1),
    FAILED(2),
    CANCELED(3);

    public static HashMap byCode = new HashMap();

    static {
        for (GoalStatus status : values()) {
            byCode.put(status.code, status);
        }
    }

    GoalStatus(int code) {
        this.code = code;
    }

    public int code;


}
