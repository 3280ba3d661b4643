package functions;

import io.reactivex.rxjava3.functions.Function;

/**
 * A step of a reactive chain that turns one value into the next value or source.
 */
public interface Function2 extends Function<Object, Object> {
}
