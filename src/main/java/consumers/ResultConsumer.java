package consumers;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Takes the result of a load; implementations pick by their kind what the result goes to.
 */
public interface ResultConsumer extends Consumer<Object> {
    @Override
    void accept(Object result);
}
