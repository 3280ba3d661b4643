package reactive;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

import java.util.Objects;

/**
 * The one result (or error) of a request, such as an upload, as a Single.
 */
public abstract class SingleValue<T> extends Single<T> {

    /**
     * The given source as a SingleValue; a SingleValue is returned as it is.
     */
    @SuppressWarnings("unchecked")
    public static <T> SingleValue<T> wrap(SingleSource<T> source) {
        Objects.requireNonNull(source, "source is null");
        if (source instanceof SingleValue) {
            return (SingleValue<T>) source;
        }
        return new SingleValue<T>() {
            @Override
            protected void subscribeActual(SingleObserver<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }
}
