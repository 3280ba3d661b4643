package reactive.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

import java.util.concurrent.Callable;

/**
 * A Single that calls the callable for each subscriber and emits its result (or its exception).
 */
public final class RxSourceFromCallable<T> extends Single<T> {
    public final Callable<? extends T> callable;

    public RxSourceFromCallable(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Single.<T>fromCallable(callable).subscribe(observer);
    }
}
