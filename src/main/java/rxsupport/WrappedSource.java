package rxsupport;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.functions.Function;

import observer.FlatMapSource;

/**
 * The list editor's save chain: the patient from the store goes through the function (the rename
 * request) and the request's result goes to the observer (the flat map of observer.FlatMapSource).
 */
public final class WrappedSource {
    private WrappedSource() {
    }

    public static final class WrappingObserver<T, R> extends FlatMapSource.Callback<T, R> {
        public WrappingObserver(SingleObserver<? super R> downstream, Function<? super T, ?> function) {
            super(downstream, function);
        }
    }
}
