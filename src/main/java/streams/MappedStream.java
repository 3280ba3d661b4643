package streams;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.functions.Function;

import java.util.Objects;

/**
 * The current value of a stream, mapped: the first value the source emits goes through the
 * mapper (an empty source fails with NoSuchElementException).
 */
public final class MappedStream<T, R> extends Single<R> {
    public final ObservableSource<T> source;
    public final Function<? super T, ? extends R> mapper;

    public MappedStream(ObservableSource<T> source, Function<? super T, ? extends R> mapper) {
        this.source = Objects.requireNonNull(source, "source is null");
        this.mapper = Objects.requireNonNull(mapper, "mapper is null");
    }

    @Override
    protected void subscribeActual(SingleObserver<? super R> observer) {
        Observable.wrap(source).firstOrError().<R>map(mapper).subscribe(observer);
    }
}
