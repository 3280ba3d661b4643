package app.notifications;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Tests pushed resource ids: INSTANCE_0 keeps a present id, dropping the -1 that marks a missing
 * one.
 */
public final class ResultMapper implements Predicate<Long> {
    public static final ResultMapper INSTANCE_0 = new ResultMapper(0);

    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Long id) {
        return id != null && id != -1L;
    }
}
