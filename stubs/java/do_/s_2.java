// Stand-in for do_.s_2, a merged helper: kotlin.collections' toList and toMutableList, as its callers use them.
package do_;

import java.util.List;

public final class s_2 {
    private s_2() {
    }

    /** toList: the elements in iteration order, as a new list. */
    public static <T> List<T> i1(Iterable<? extends T> elements) {
        return kotlin.collections.CollectionsKt.toList(elements);
    }

    /** toMutableList: the elements in order, as a new mutable list. */
    public static <T> List<T> k1(Iterable<? extends T> elements) {
        return kotlin.collections.CollectionsKt.toMutableList(elements);
    }
}
