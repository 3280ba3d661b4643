package singleops;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.Objects;

/**
 * Gives the source's value; on the source's error continues with the source the mapper makes of
 * that error.
 */
public final class FlatMappedObservable<T> extends Single<T> {
    public final SingleSource<T> source;
    public final Function<? super Throwable, ? extends SingleSource<? extends T>> mapper;

    public FlatMappedObservable(SingleSource<T> source, Function<? super Throwable, ? extends SingleSource<? extends T>> mapper) {
        this.source = Objects.requireNonNull(source, "source is null");
        this.mapper = Objects.requireNonNull(mapper, "mapper is null");
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Single.wrap(source).onErrorResumeNext(mapper).subscribe(observer);
    }
}
