// Stand-in for MaterialViewPager (com.github.florent37:materialviewpager, not served), MaterialViewPagerHelper: the animator registered for each activity.
package com.github.florent37.materialviewpager;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;

public final class MaterialViewPagerHelper {
    private MaterialViewPagerHelper() {
    }

    public static void register(Context context, f_2 animator) {
        j_2.b(context, animator);
    }

    public static MaterialViewPagerAnimator getAnimator(Context context) {
        return j_2.a(context);
    }

    public static void registerRecyclerView(Context context, RecyclerView recyclerView) {
        j_2.c(context, recyclerView);
    }
}
