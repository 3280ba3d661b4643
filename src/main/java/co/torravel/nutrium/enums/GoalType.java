/*
 * Goal kinds with codes 0 and 1, indexed by code in byCode.
 */
package co.torravel.nutrium.enums;

import java.util.HashMap;

public enum GoalType {
    GENERIC(0),
    MEASURED(1);

    public static HashMap byCode = new HashMap();

    static {
        for (GoalType type : values()) {
            byCode.put(type.code, type);
        }
    }

    public int code;

    GoalType(int code) {
        this.code = code;
    }
}
