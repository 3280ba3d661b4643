package loaders;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.Objects;

/**
 * Loads an item by its id from a source and maps what the source emits into what the screen
 * shows.
 */
public final class ItemLoader<T, R> {

    /** Where the items come from: every version of the item with the id. */
    public interface Source<T> {
        Observable<T> get(Long id);
    }

    public final Source<T> source;
    public final Function<? super T, ? extends R> mapper;

    public ItemLoader(Source<T> source, Function<? super T, ? extends R> mapper) {
        this.source = Objects.requireNonNull(source, "source is null");
        this.mapper = Objects.requireNonNull(mapper, "mapper is null");
    }
}
