/*
 * Follow-up activity kinds by code, with UNKNOWN at -1 and no code 0.
 */
package co.torravel.nutrium.enums;

public enum FollowUpActivityType  {
    UNKNOWN(-1),
    FOOD_DIARY_MEAL(1),
    PHYSICAL_ACTIVITY(2),
    MEASUREMENT(3);

    public final int code;

    FollowUpActivityType(final int code) {
        this.code = code;
    }

}
