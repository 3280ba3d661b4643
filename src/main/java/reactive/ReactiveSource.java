package reactive;

import io.reactivex.rxjava3.core.MaybeSource;

/**
 * The signed-in patient as the list editor's save subscribes its chain to it (a SingleResult over
 * the patient store's Maybe).
 */
public final class ReactiveSource<T> extends SingleResult<T> {
    public ReactiveSource(MaybeSource<T> source) {
        super(source);
    }
}
