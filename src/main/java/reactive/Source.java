package reactive;

import io.reactivex.rxjava3.core.MaybeSource;

/**
 * The signed-in patient as the item editor's save subscribes its chain to it (a SingleResult over
 * the patient store's Maybe).
 */
public final class Source<T> extends SingleResult<T> {
    public Source(MaybeSource<T> source) {
        super(source);
    }
}
