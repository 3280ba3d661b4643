package observers;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.functions.Function;

import observer.FlatMapSource;

/**
 * The removal chains of the shopping list rows: the value of the source (the patient, or its id)
 * goes through the mapper (the removal request) and the request's result goes to the observer. A
 * Single or Maybe source may be subscribed (the flat map of observer.FlatMapSource).
 */
public final class FlatMapOperator {
    private FlatMapOperator() {
    }

    public static final class MapperObserver<T, R> extends FlatMapSource.Callback<T, R> implements SingleObserver<T> {
        public MapperObserver(SingleObserver<? super R> downstream, Function<? super T, ?> mapper) {
            super(downstream, mapper);
        }
    }
}
