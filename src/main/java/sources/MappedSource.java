package sources;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.Objects;

/**
 * The source's value passed through the mapper (Single.map).
 */
public final class MappedSource<T, R> extends Single<R> {
    public final SingleSource<T> source;
    public final Function<? super T, ? extends R> mapper;

    public MappedSource(SingleSource<T> source, Function<? super T, ? extends R> mapper) {
        this.source = Objects.requireNonNull(source, "source is null");
        this.mapper = Objects.requireNonNull(mapper, "mapper is null");
    }

    @Override
    protected void subscribeActual(SingleObserver<? super R> observer) {
        Single.wrap(source).<R>map(mapper).subscribe(observer);
    }
}
