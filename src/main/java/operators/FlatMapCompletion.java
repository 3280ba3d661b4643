package operators;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.Objects;

import reactive.Completion;

/**
 * Waits for the source's value, then runs the completion the mapper makes of it.
 */
public final class FlatMapCompletion<T> extends Completion {
    public final SingleSource<T> source;
    public final Function<? super T, ? extends CompletableSource> mapper;

    public FlatMapCompletion(SingleSource<T> source, Function<? super T, ? extends CompletableSource> mapper) {
        this.source = Objects.requireNonNull(source, "source is null");
        this.mapper = Objects.requireNonNull(mapper, "mapper is null");
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Single.wrap(source).flatMapCompletable(mapper).subscribe(observer);
    }
}
