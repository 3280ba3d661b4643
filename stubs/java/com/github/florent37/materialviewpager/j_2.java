// Stand-in for MaterialViewPager (com.github.florent37:materialviewpager, not served), obfuscated MaterialViewPagerHelper: the animator registered for each activity (a = getAnimator, b = register, c = registerRecyclerView).
package com.github.florent37.materialviewpager;

import android.content.Context;
import android.content.ContextWrapper;
import androidx.recyclerview.widget.RecyclerView;
import java.util.WeakHashMap;

public final class j_2 {
    private static final WeakHashMap<Object, f_2> animators = new WeakHashMap<>();

    private j_2() {
    }

    private static Object key(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof android.app.Activity)) {
            Context base = ((ContextWrapper) c).getBaseContext();
            if (base == null || base == c) {
                break;
            }
            c = base;
        }
        return c;
    }

    /** register */
    public static void b(Context context, f_2 animator) {
        animators.put(key(context), animator);
    }

    /** getAnimator: the activity's animator, or null. */
    public static f_2 a(Context context) {
        return context == null ? null : animators.get(key(context));
    }

    /** registerRecyclerView: the activity's animator follows the list's scrolling. */
    public static void c(Context context, RecyclerView recyclerView) {
        f_2 animator = a(context);
        if (animator != null) {
            animator.registerScrollable(recyclerView);
        }
    }
}
