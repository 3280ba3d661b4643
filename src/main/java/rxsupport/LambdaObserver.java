package rxsupport;

import io.reactivex.rxjava3.functions.Consumer;

import observers.ConsumerObserver;

/**
 * The observer of the list editor's save: the result to one consumer, the error to the other (an
 * observers.ConsumerObserver).
 */
public final class LambdaObserver<T> extends ConsumerObserver<T> {
    public LambdaObserver(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        super(onSuccess, onError);
    }
}
