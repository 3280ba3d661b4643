/*
 * Callback subscribes to the Maybe and, on success, maps the value to a SingleSource and
 * subscribes Inner to it; Inner forwards that Single's outcome to the same downstream. Both share
 * one disposable slot: Callback's AtomicReference first holds the Maybe's subscription, then Inner
 * swaps in the inner Single's, so disposing the downstream cancels whichever stage is running.
 */
package observer;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The flat map of a Maybe into a Single, as the shopping list view models chain a request onto the
 * current patient's id: the value goes through the mapper and the Single it gives is subscribed;
 * its result goes downstream. A Maybe without a value ends in NoSuchElementException.
 */
public final class FlatMapSource {
    private FlatMapSource() {
    }

    public static class Callback<T, R> extends AtomicReference<Disposable> implements MaybeObserver<T>, Disposable {
        public final SingleObserver<? super R> downstream;
        public final Function<? super T, ?> mapper;

        public Callback(SingleObserver<? super R> downstream, Function<? super T, ?> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // setOnce refuses a second upstream, so the downstream receives onSubscribe only once.
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onSuccess(T value) {
            SingleSource<? extends R> next;
            try {
                // A mapper that throws or returns null reaches the downstream as onError instead
                // of escaping; fatal errors are rethrown.
                next = (SingleSource<? extends R>) Objects.requireNonNull(mapper.apply(value), "The mapper returned a null SingleSource");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                onError(e);
                return;
            }
            // When the downstream disposed while the mapper ran, the mapped Single is never
            // subscribed.
            if (!isDisposed()) {
                next.subscribe(new Inner<R>(this, downstream));
            }
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onError(new NoSuchElementException());
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }
    }

    static final class Inner<R> implements SingleObserver<R> {
        final AtomicReference<Disposable> parent;
        final SingleObserver<? super R> downstream;

        Inner(AtomicReference<Disposable> parent, SingleObserver<? super R> downstream) {
            this.parent = parent;
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // replace swaps in the inner disposable without disposing the Maybe's, which has
            // already finished; if the parent was disposed meanwhile, the new one is disposed at
            // once.
            DisposableHelper.replace(parent, d);
        }

        @Override
        public void onSuccess(R value) {
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }
    }
}
