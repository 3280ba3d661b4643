package maybes;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;

import java.util.Objects;

/**
 * The source's value; when the source ends empty, the fallback's (Maybe.switchIfEmpty).
 */
public final class FallbackMaybe<T> extends Maybe<T> {
    public final MaybeSource<T> source;
    public final MaybeSource<? extends T> fallback;

    public FallbackMaybe(MaybeSource<T> source, MaybeSource<? extends T> fallback) {
        this.source = Objects.requireNonNull(source, "source is null");
        this.fallback = Objects.requireNonNull(fallback, "fallback is null");
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        Maybe.wrap(source).switchIfEmpty(fallback).subscribe(observer);
    }
}
