package reactive;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;

import java.util.Objects;

/**
 * A Maybe running a given source (the current patient's id) that the shopping list view models
 * subscribe their chain observers to directly.
 */
public class SingleResult<T> extends Maybe<T> {
    public final MaybeSource<T> source;

    public SingleResult(MaybeSource<T> source) {
        this.source = Objects.requireNonNull(source, "source is null");
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
