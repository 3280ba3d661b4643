/*
 * Packs two predicates into one class, chosen by kind. Kind 0 asks the AccountAuthRepository
 * whether a Throwable means the session has expired. Any other kind passes a Meal only when the
 * MealPlanParser's meals do not contain it.
 */
package auth;

import app.meal.model.Meal;

import co.torravel.nutrium.mealplan.network.MealPlanParser;

import java.util.function.Predicate;

public final class AuthPredicate implements Predicate {
    public final int kind;
    public final Object target;


    public AuthPredicate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * and, negate and or keep the interface's default behaviour.
     */
    @Override
    public final Predicate and(Predicate other) {
        return Predicate.super.and(other);
    }

    @Override
    public final Predicate negate() {
        return Predicate.super.negate();
    }

    @Override
    public final Predicate or(Predicate other) {
        return Predicate.super.or(other);
    }

    @Override
    public final boolean test(Object value) {
        // Any kind other than 0 takes the meal branch, so target must be a MealPlanParser there.
        switch (kind) {
            case 0:
                return ((AccountAuthRepository) target).isSessionExpired((Throwable) value);

            default:
                return !((MealPlanParser) target).getMeals().contains((Meal) value);

        }
    }

}
