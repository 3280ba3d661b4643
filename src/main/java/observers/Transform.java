package observers;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.functions.Function;

import observer.FlatMapSource;

/**
 * The item editor's save chain: the patient from the store goes through the function (the update
 * request) and the request's result goes to the observer; the flat map of observer.FlatMapSource.
 */
public final class Transform {
    private Transform() {
    }

    public static final class TransformObserver<T, R> extends FlatMapSource.Callback<T, R> {
        public TransformObserver(SingleObserver<? super R> downstream, Function<? super T, ?> function) {
            super(downstream, function);
        }
    }
}
