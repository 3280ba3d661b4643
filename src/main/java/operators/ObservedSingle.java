/*
 * Flat-maps Single results. CallbackObserver subscribes upstream and passes itself downstream as
 * the disposable. When the value arrives, it asks mapper for the next SingleSource and forwards
 * that source's value or error. The one AtomicReference slot first holds the upstream subscription
 * and then the inner one, so a single dispose call cancels whichever is current.
 */
package operators;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The flat-mapping step of a Single chain, as an observer: the value picks the next Single, whose
 * result (or error) goes downstream; disposing cancels whichever of the two is running.
 */
public final class ObservedSingle {
    private ObservedSingle() {
    }

    public static final class CallbackObserver<T, R> extends AtomicReference<Disposable> implements SingleObserver<T>, Disposable {
        public final SingleObserver<? super R> downstream;
        public final Function<? super T, ? extends SingleSource<? extends R>> mapper;

        public CallbackObserver(SingleObserver<? super R> downstream, Function<? super T, ? extends SingleSource<? extends R>> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // setOnce fails on a second subscription or after dispose, so downstream gets
            // onSubscribe only for the first one.
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            SingleSource<? extends R> next;
            try {
                // A null from the mapper becomes a NullPointerException and, like any non-fatal
                // mapper failure, ends downstream with onError instead of subscribing.
                next = Objects.requireNonNull(mapper.apply(value), "The single returned by the mapper is null");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                downstream.onError(e);
                return;
            }
            // Skips the inner subscription when downstream disposed while the mapper ran.
            if (!isDisposed()) {
                next.subscribe(new SingleObserver<R>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Upstream has already delivered, so its disposable is replaced without
                        // being disposed; if the slot is already disposed, replace disposes d
                        // instead, cancelling the inner Single.
                        DisposableHelper.replace(CallbackObserver.this, d);
                    }

                    @Override
                    public void onSuccess(R result) {
                        downstream.onSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        downstream.onError(e);
                    }
                });
            }
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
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
}
