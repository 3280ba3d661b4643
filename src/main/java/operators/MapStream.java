package operators;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.Objects;

import reactive.ValueStream;

/**
 * Gives what the mapper makes of the source's value.
 */
public final class MapStream<T, R> extends ValueStream<R> {
    public final SingleSource<T> source;
    public final Function<? super T, ? extends R> mapper;

    public MapStream(SingleSource<T> source, Function<? super T, ? extends R> mapper) {
        this.source = Objects.requireNonNull(source, "source is null");
        this.mapper = Objects.requireNonNull(mapper, "mapper is null");
    }

    @Override
    protected void subscribeActual(SingleObserver<? super R> observer) {
        Single.wrap(source).map(mapper).subscribe(observer);
    }
}
