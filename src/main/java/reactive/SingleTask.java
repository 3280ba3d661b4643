package reactive;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

import java.util.Objects;

/**
 * A task with one result, run each time it is subscribed: the source does the work.
 */
public final class SingleTask<T> extends Single<T> {
    public final SingleSource<T> source;

    public SingleTask(SingleSource<T> source) {
        this.source = Objects.requireNonNull(source, "source is null");
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
