package app.sync;

import io.reactivex.rxjava3.core.Maybe;

/**
 * Joins a value of the session with the record stored as current: DelegatingCallback kind 11 maps
 * the record that repository.findCurrent() finds, or keeps the value when none is stored.
 */
public final class SessionSync {
    /** Where the current record is looked up. */
    public interface CurrentRecordSource {
        Maybe<?> findCurrent();
    }

    public final CurrentRecordSource repository;

    public SessionSync(CurrentRecordSource repository) {
        this.repository = repository;
    }
}
