package schedule;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Tie-breaking sort key of a scheduled (date time, id) pair: its second value, the id.
 */
public final class SecondaryKeySelector implements Function1<Object, Comparable<?>> {
    public static final SecondaryKeySelector INSTANCE = new SecondaryKeySelector();

    @Override
    public Comparable<?> invoke(Object pair) {
        return (Comparable<?>) ((Pair<?, ?>) pair).getSecond();
    }
}
