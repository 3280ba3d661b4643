package keymapping;

import java.util.Map;
import java.util.function.Function;

/**
 * The key of a map entry (Collectors.toMap's key function in app/conversation2/MultiMapper).
 */
public final class KeyGetter implements Function<Map.Entry, Object> {
    public static final KeyGetter KEY = new KeyGetter();

    private KeyGetter() {
    }

    @Override
    public Object apply(Map.Entry entry) {
        return entry.getKey();
    }
}
