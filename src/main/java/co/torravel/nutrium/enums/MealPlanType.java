/*
 * Meal plan kinds with codes 0 and 1, indexed by code in byCode; unknown codes map to null.
 */
package co.torravel.nutrium.enums;

import java.util.HashMap;

public enum MealPlanType {
    PREVIOUS(0),
    PRESCRIBED(1);

    public static HashMap byCode = new HashMap();

    static {
        for (MealPlanType type : values()) {
            byCode.put(type.code, type);
        }
    }

    public int code;

    MealPlanType(int code) {
        this.code = code;
    }
}
