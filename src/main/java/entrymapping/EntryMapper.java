package entrymapping;

import java.util.AbstractMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Copies a map entry out of its map (app/conversation2/MultiMapper kind 12 rebuilds a map from the
 * copies, so the result does not follow later changes of the source).
 */
public final class EntryMapper implements Function<Map.Entry, Map.Entry> {
    public static final EntryMapper ENTRY = new EntryMapper();

    private EntryMapper() {
    }

    @Override
    public Map.Entry apply(Map.Entry entry) {
        return new AbstractMap.SimpleImmutableEntry(entry.getKey(), entry.getValue());
    }
}
