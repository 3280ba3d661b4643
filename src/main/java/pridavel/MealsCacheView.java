package pridavel;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * A live view of a meal cache with untyped keys and values, as the Java dispatchers read and
 * rewrite it (app.conversation.professional.ViewModelResultConsumer kind 2); writes go to the cache.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class MealsCacheView extends AbstractMap {
    public final Map backing;

    public MealsCacheView(Map backing) {
        this.backing = backing;
    }

    @Override
    public Set entrySet() {
        return backing.entrySet();
    }

    @Override
    public Object put(Object key, Object value) {
        return backing.put(key, value);
    }
}
