package app.conversation2;

import java.util.Map;
import java.util.function.Function;

/**
 * The value of a map entry (Collectors.toMap's value function in MultiMapper kind 12).
 */
public final class ValueGetter implements Function<Map.Entry, Object> {
    public static final ValueGetter VALUE = new ValueGetter();

    private ValueGetter() {
    }

    @Override
    public Object apply(Map.Entry entry) {
        return entry.getValue();
    }
}
