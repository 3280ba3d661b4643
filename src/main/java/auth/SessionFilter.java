/*
 * Provides three shared Predicate instances whose kind picks the test: accounts of the app's own
 * account type, shopping list items that are not checked, and water intake logs that are non-null.
 */
package auth;

import android.accounts.Account;

import app.dao.entity.ShoppingListItem;
import java.util.function.Predicate;
import entity.WaterIntakeLogEntity;

public final class SessionFilter implements Predicate {
    public static final SessionFilter accountTypeFilter = new SessionFilter(0);
    public static final SessionFilter notPausedFilter = new SessionFilter(1);
    public static final SessionFilter nonNullFilter = new SessionFilter(2);
    public final int kind;

    public SessionFilter(final int i) {
        this.kind = i;
    }

    private static boolean isAccountTypeEquals(final Account account) {
        final AccountSessionManager manager = AccountSessionManager.instance;
        // Compares with the constant on the left, so an account with a null type gives false
        // rather than throwing; the account itself must be non-null.
        return "co.torravel.ikarian.account".equals(account.type);
    }

    private static boolean isNotPaused(final ShoppingListItem shoppingListItem) {
        return !shoppingListItem.checked;
    }

    private static boolean isNotNull(final WaterIntakeLogEntity o) {
        return o != null;
    }

    @Override
    public final boolean test(final Object o) {
        switch (this.kind) {
            case 0: {
                return isAccountTypeEquals((Account) o);
            }
            case 1: {
                return isNotPaused((ShoppingListItem) o);
            }
            default: {
                // Kind 2 and any other unmatched kind land here.
                return isNotNull((WaterIntakeLogEntity) o);
            }
        }
    }

    @Override
    public final Predicate and(final Predicate predicate) {
        switch (this.kind) {

            default: {
                // Composition uses the standard default methods, so the combined predicate still
                // calls this instance's test().
                return Predicate.super.and(predicate);
            }
        }
    }

    @Override
    public final Predicate negate() {
        switch (this.kind) {

            default: {
                return Predicate.super.negate();
            }
        }
    }

    @Override
    public final Predicate or(final Predicate predicate) {
        switch (this.kind) {

            default: {
                return Predicate.super.or(predicate);
            }
        }
    }
}
