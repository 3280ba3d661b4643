package operators;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.BiFunction;

import java.util.Objects;

/**
 * Folds every value of the source into one with the combiner (the first value starts the fold);
 * empty when the source gives nothing.
 */
public final class Combined<T> extends Maybe<T> {
    public final ObservableSource<T> source;
    public final BiFunction<T, T, T> combiner;

    public Combined(ObservableSource<T> source, BiFunction<T, T, T> combiner) {
        this.source = Objects.requireNonNull(source, "source is null");
        this.combiner = Objects.requireNonNull(combiner, "combiner is null");
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        Observable.wrap(source).reduce(combiner).subscribe(observer);
    }
}
