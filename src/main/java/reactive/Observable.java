package reactive;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

import java.util.Objects;

/**
 * A Single of one value under the name the loaders use; just() keeps the type.
 */
public abstract class Observable<T> extends Single<T> {

    /**
     * Gives the item to each subscriber at once.
     */
    public static <T> Observable<T> just(T item) {
        Objects.requireNonNull(item, "item is null");
        return wrap(Single.just(item));
    }

    /**
     * The given source as an Observable; an Observable is returned as it is.
     */
    @SuppressWarnings("unchecked")
    public static <T> Observable<T> wrap(SingleSource<T> source) {
        Objects.requireNonNull(source, "source is null");
        if (source instanceof Observable) {
            return (Observable<T>) source;
        }
        return new Observable<T>() {
            @Override
            protected void subscribeActual(SingleObserver<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }
}
