/*
 * Matches FollowUpActivityType values whose code equals the code fixed at construction, for
 * filtering the enum by its numeric code.
 */
package app.filters;

import co.torravel.nutrium.enums.FollowUpActivityType;

import java.util.function.Predicate;

public final class FollowUpTypePredicate implements Predicate {
    public final int code;

    public FollowUpTypePredicate(int code) {
        this.code = code;
    }

    @Override
    public final boolean test(Object obj) {
        int code = this.code;
        return ((FollowUpActivityType) obj).code == code;
    }
}
