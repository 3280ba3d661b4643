// Stand-in for a0.o_2, a merged helper: kotlin.collections' setOf/listOf and Material's MaterialColors.getColor(view, attr), as its callers use them.
package a0;

import android.view.View;
import com.google.android.material.color.MaterialColors;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class o_2 {
    private o_2() {
    }

    /** SetsKt.setOf(element) */
    public static <T> Set<T> a0(T element) {
        return Collections.singleton(element);
    }

    /** CollectionsKt.listOf(elements) */
    @SafeVarargs
    public static <T> List<T> b0(T... elements) {
        return Collections.unmodifiableList(Arrays.asList(elements));
    }

    /** MaterialColors.getColor(view, attr) */
    public static int B(View view, int colorAttr) {
        return MaterialColors.getColor(view, colorAttr);
    }
}
