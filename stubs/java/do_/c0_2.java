// Stand-in for do_.c0_2, a merged helper: kotlin.collections' toMap(pairs), as its callers use it.
package do_;

import java.util.Map;

public final class c0_2 {
    private c0_2() {
    }

    /** toMap: a map from each pair's first to its second, later pairs replacing earlier keys. */
    public static <K, V> Map<K, V> P0(Iterable<? extends kotlin.Pair<? extends K, ? extends V>> pairs) {
        return kotlin.collections.MapsKt.toMap(pairs);
    }
}
