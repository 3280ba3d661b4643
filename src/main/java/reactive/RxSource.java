package reactive;

import io.reactivex.rxjava3.core.Single;

/**
 * The single-value sources the app's dispatchers build (the name they use for RxJava's Single
 * factories).
 */
public final class RxSource {
    private RxSource() {
    }

    public static <T> Single<T> just(T item) {
        return Single.just(item);
    }

    public static <T> Single<T> error(Throwable error) {
        return Single.error(error);
    }
}
