/*
 * A stream predicate that keeps non-null PendingIntents. NOT_NULL is a shared stateless instance,
 * and any value that is not a PendingIntent fails the cast with ClassCastException.
 */
package utility;

import android.app.PendingIntent;

import java.util.function.Predicate;

public final class PendingIntentNonNullFilter implements Predicate {
    public static final PendingIntentNonNullFilter NOT_NULL = new PendingIntentNonNullFilter();

    @Override
    public final boolean test(Object obj) {
        return ((PendingIntent) obj) != null;
    }
}
