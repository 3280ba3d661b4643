/*
 * Two predicates share one class, chosen by the type given at construction. Type 0 matches a meal
 * against the meal in a shared reference by local id; the sync task uses it to drop a synced meal
 * from its deletion list. Any other type asks a shopping list repository whether a throwable is a
 * network error. The owner is cast according to the type, so a mismatched pair fails with
 * ClassCastException when test runs.
 */
package privavex.data;

import app.lanmedex.PrivaVexMeal;
import shoppinglistrepository.ShoppingListRepositoryImpl;

import java.util.function.Predicate;

import java.util.Objects;

import kotlin.jvm.internal.Ref;

public final class MealPredicate implements Predicate {
    public final int type;
    public final Object owner;

    @Override
    public final boolean test(Object obj) {
        switch (type) {
            case 0:
                Ref.ObjectRef ref = (Ref.ObjectRef) this.owner;
                PrivaVexMeal privaVexMeal = (PrivaVexMeal) obj;
                // The referenced meal is read at test time, so a match uses the holder's value as
                // it is then, not as it was at construction.
                return Objects.equals(privaVexMeal.id, ((PrivaVexMeal) ref.element).id);

            default:
                ShoppingListRepositoryImpl shoppingListRepositoryImpl = (ShoppingListRepositoryImpl) this.owner;
                return shoppingListRepositoryImpl.isNetworkError((Throwable) obj);
        }
    }

    public MealPredicate(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }

    /**
     * The combinator overrides only delegate to the interface defaults, and both branches do the
     * same.
     */
    @Override
    public final Predicate and(Predicate predicate) {
        switch (type) {
            case 0:
                return Predicate.super.and(predicate);

            default:
                return Predicate.super.and(predicate);
        }
    }

    @Override
    public final Predicate negate() {
        switch (type) {
            case 0:
                return Predicate.super.negate();

            default:
                return Predicate.super.negate();
        }
    }

    @Override
    public final Predicate or(Predicate predicate) {
        switch (type) {
            case 0:
                return Predicate.super.or(predicate);

            default:
                return Predicate.super.or(predicate);
        }
    }
}
