package functional;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Takes each value a reactive chain or a live data emits.
 */
public interface ValueConsumer<T> extends Consumer<T> {
}
