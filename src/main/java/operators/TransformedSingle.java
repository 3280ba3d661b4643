/*
 * Maps a Single's value. TransformObserver hands upstream's disposable straight to downstream,
 * applies mapper to the value and forwards the mapped result, or turns a mapper failure into
 * downstream onError.
 */
package operators;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;

import java.util.Objects;

/**
 * The mapping step of a Single chain, as an observer: each value goes through the mapper before
 * it reaches the downstream observer.
 */
public final class TransformedSingle {
    private TransformedSingle() {
    }

    public static final class TransformObserver<T, R> implements SingleObserver<T> {
        public final SingleObserver<? super R> downstream;
        public final Function<? super T, ? extends R> mapper;

        public TransformObserver(SingleObserver<? super R> downstream, Function<? super T, ? extends R> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // It keeps no disposable of its own, so disposing downstream's handle cancels the
            // upstream directly.
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {
            R mapped;
            try {
                // A null result counts as a failure: requireNonNull throws, and the catch routes
                // it to onError, so downstream never gets onSuccess(null).
                mapped = Objects.requireNonNull(mapper.apply(value), "The mapper function returned a null value.");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                onError(e);
                return;
            }
            downstream.onSuccess(mapped);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }
    }
}
