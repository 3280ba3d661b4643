/*
 * Keeps a stored choice id only when the kept-id list lacks it; the long is boxed to match the
 * list's Long entries.
 */
package app.activity;

import java.util.function.LongPredicate;

import java.util.List;

public final class ExcludedChoiceIdPredicate implements LongPredicate {
    public final List ids;

    public ExcludedChoiceIdPredicate(List ids) {
        this.ids = ids;
    }

    @Override // java.util.function.LongPredicate
    public final boolean test(long id) {
        return !this.ids.contains(id);
    }
}
