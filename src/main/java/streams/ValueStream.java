package streams;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

import java.util.Objects;

/**
 * A value that can change, as an Observable: each subscription gets what the source emits (the
 * water screen's unit of measurement).
 */
public class ValueStream<T> extends Observable<T> {
    public final ObservableSource<T> source;

    public ValueStream(ObservableSource<T> source) {
        this.source = Objects.requireNonNull(source, "source is null");
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
