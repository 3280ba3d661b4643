package schedule;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Sort key of a scheduled (date time, id) pair: its first value, the time it is scheduled at.
 */
public final class PrimaryKeySelector implements Function1<Object, Comparable<?>> {
    public static final PrimaryKeySelector INSTANCE = new PrimaryKeySelector();

    @Override
    public Comparable<?> invoke(Object pair) {
        return (Comparable<?>) ((Pair<?, ?>) pair).getFirst();
    }
}
