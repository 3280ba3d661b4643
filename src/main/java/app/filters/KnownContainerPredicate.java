/*
 * Shared stateless predicate that keeps every LiquidContainerType except UNKNOWN; use INSTANCE
 * rather than creating new objects.
 */
package app.filters;

import co.torravel.nutrium.enums.LiquidContainerType;

import java.util.function.Predicate;

public final class KnownContainerPredicate implements Predicate {
    public static final KnownContainerPredicate INSTANCE = new KnownContainerPredicate();

    @Override
    public final boolean test(Object obj) {
        return ((LiquidContainerType) obj) != LiquidContainerType.UNKNOWN;
    }
}
