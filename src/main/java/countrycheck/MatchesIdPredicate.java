/*
 * Predicate on boxed Long values that accepts only those equal to the id given at construction; a
 * null argument fails when unboxed.
 */
package countrycheck;

import java.util.function.Predicate;

public final class MatchesIdPredicate implements Predicate<Long> {

    public final long countryId;

    public MatchesIdPredicate(long id) {
        countryId = id;
    }

    @Override
    public final boolean test(Long id) {
        return id == countryId;
    }
}
