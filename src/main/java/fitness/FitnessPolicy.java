package fitness;

import java.util.List;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Lets a read of fitness sessions through only when it found at least one session, so an empty
 * read ends the import without a result.
 */
public final class FitnessPolicy implements Predicate<Object> {
    public static final FitnessPolicy INSTANCE = new FitnessPolicy();

    private FitnessPolicy() {
    }

    @Override
    public boolean test(Object sessions) {
        return sessions instanceof List && !((List<?>) sessions).isEmpty();
    }
}
