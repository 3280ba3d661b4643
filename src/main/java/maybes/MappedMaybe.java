package maybes;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.Objects;

/**
 * The source's value passed through the mapper (Maybe.map); empty when the source is empty.
 */
public final class MappedMaybe<T, R> extends Maybe<R> {
    public final MaybeSource<T> source;
    public final Function<? super T, ? extends R> mapper;

    public MappedMaybe(MaybeSource<T> source, Function<? super T, ? extends R> mapper) {
        this.source = Objects.requireNonNull(source, "source is null");
        this.mapper = Objects.requireNonNull(mapper, "mapper is null");
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super R> observer) {
        Maybe.wrap(source).<R>map(mapper).subscribe(observer);
    }
}
