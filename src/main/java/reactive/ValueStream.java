package reactive;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.BiFunction;

import java.util.Objects;

import schedulers.ComputationScheduler;

/**
 * A Single of one value whose combining and scheduling steps keep the ValueStream type.
 */
public abstract class ValueStream<T> extends Single<T> {

    /**
     * Delivers the value (or the error) on the given scheduler.
     */
    public final ValueStream<T> observeOn(ComputationScheduler scheduler) {
        Objects.requireNonNull(scheduler, "scheduler is null");
        return wrap(super.observeOn(scheduler.scheduler));
    }

    /**
     * Waits for both sources and gives what the zipper makes of their two values; an error of
     * either source ends the stream with that error.
     */
    public static <T1, T2, R> ValueStream<R> zip(SingleSource<? extends T1> source1,
            SingleSource<? extends T2> source2, BiFunction<? super T1, ? super T2, ? extends R> zipper) {
        return wrap(Single.zip(source1, source2, zipper));
    }

    /**
     * The given source as a ValueStream; a ValueStream is returned as it is.
     */
    @SuppressWarnings("unchecked")
    public static <T> ValueStream<T> wrap(SingleSource<T> source) {
        Objects.requireNonNull(source, "source is null");
        if (source instanceof ValueStream) {
            return (ValueStream<T>) source;
        }
        return new ValueStream<T>() {
            @Override
            protected void subscribeActual(SingleObserver<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }
}
