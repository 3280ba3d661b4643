package functional;

import io.reactivex.rxjava3.functions.Function;

/**
 * A mapping step of a reactive chain: takes one value and gives the mapped one.
 */
public interface Mapper<T, R> extends Function<T, R> {
}
