package maybes;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.Objects;

/**
 * Waits for the source's value and continues with the Single the mapper makes of it
 * (Maybe.flatMapSingle); empty when the source is empty.
 */
public final class FlatMappedMaybe<T, R> extends Maybe<R> {
    public final MaybeSource<T> source;
    public final Function<? super T, ? extends SingleSource<? extends R>> mapper;

    public FlatMappedMaybe(MaybeSource<T> source, Function<? super T, ? extends SingleSource<? extends R>> mapper) {
        this.source = Objects.requireNonNull(source, "source is null");
        this.mapper = Objects.requireNonNull(mapper, "mapper is null");
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super R> observer) {
        Maybe.wrap(source).<R>flatMapSingle(mapper).subscribe(observer);
    }
}
