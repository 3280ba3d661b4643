package mappers;

import io.reactivex.rxjava3.functions.Function;

/**
 * Gives a loaded list as the Iterable its items are emitted from one by one.
 */
public final class IterableMapper implements Function<Object, Iterable<Object>> {
    public static final IterableMapper INSTANCE = new IterableMapper();

    private IterableMapper() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterable<Object> apply(Object list) {
        return (Iterable<Object>) list;
    }
}
