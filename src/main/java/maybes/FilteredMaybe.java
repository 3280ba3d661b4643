package maybes;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.Objects;

/**
 * The source's value when the predicate passes it, else empty (Single.filter, Maybe.filter).
 */
public final class FilteredMaybe<T> extends Maybe<T> {
    public final Maybe<T> source;
    public final Predicate<? super T> predicate;

    public FilteredMaybe(SingleSource<T> source, Predicate<? super T> predicate) {
        this(Single.wrap(source).toMaybe(), predicate);
    }

    public FilteredMaybe(MaybeSource<T> source, Predicate<? super T> predicate) {
        this.source = Maybe.wrap(Objects.requireNonNull(source, "source is null"));
        this.predicate = Objects.requireNonNull(predicate, "predicate is null");
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        source.filter(predicate).subscribe(observer);
    }
}
