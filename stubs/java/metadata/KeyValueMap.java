// Stand-in for Firebase Crashlytics internals (KeysMap): the custom keys of one session.
package metadata;

import java.util.HashMap;
import java.util.Map;

public final class KeyValueMap {
    /** The keys and their values; readers synchronize on this map's owner. */
    public final Map<String, String> entries = new HashMap<>();

    public synchronized void put(String key, String value) {
        entries.put(key, value);
    }
}
