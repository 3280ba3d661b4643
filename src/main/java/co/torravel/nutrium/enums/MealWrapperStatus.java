package co.torravel.nutrium.enums;

import android.util.SparseArray;

/**
 * The status of a logged meal against its plan; bySparseCode gives null for an unknown code.
 */
public enum MealWrapperStatus {

    FOLLOWS_MEAL_PLAN(0),
    MADE_CHANGES_TO_PLAN(1),
    SKIPPED_MEAL(2),
    NOT_VALIDATED(3),
    NO_PLAN_AVAILABLE(4);

    public static SparseArray<MealWrapperStatus> bySparseCode = new SparseArray<>();

    static {
        for (MealWrapperStatus mealWrapperStatus : MealWrapperStatus.values()) {
            bySparseCode.put(mealWrapperStatus.code, mealWrapperStatus);
        }
    }

    public int code;

    private MealWrapperStatus (int code) {
        this.code = code;
    }
}
