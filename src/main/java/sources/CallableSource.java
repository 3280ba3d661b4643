package sources;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;

import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Calls the callable for each subscriber: its value, empty when it answers null, or its exception
 * (Maybe.fromCallable).
 */
public final class CallableSource<T> extends Maybe<T> {
    public final Callable<? extends T> callable;

    public CallableSource(Callable<? extends T> callable) {
        this.callable = Objects.requireNonNull(callable, "callable is null");
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        Maybe.<T>fromCallable(callable).subscribe(observer);
    }
}
