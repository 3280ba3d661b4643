package reactive;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;

import java.util.Objects;

/**
 * A Completable whose sequencing keeps the Completion type, so chains built of completions can be
 * stored as one.
 */
public abstract class Completion extends Completable {

    /**
     * Runs next once this one has completed; an error of this one skips next.
     */
    public final Completion andThen(Completion next) {
        Objects.requireNonNull(next, "next is null");
        return wrap(super.andThen((CompletableSource) next));
    }

    /**
     * The given source as a Completion; a Completion is returned as it is.
     */
    public static Completion wrap(CompletableSource source) {
        Objects.requireNonNull(source, "source is null");
        if (source instanceof Completion) {
            return (Completion) source;
        }
        return new Completion() {
            @Override
            protected void subscribeActual(CompletableObserver observer) {
                source.subscribe(observer);
            }
        };
    }
}
