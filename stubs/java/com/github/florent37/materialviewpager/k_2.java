// Stand-in for MaterialViewPager (com.github.florent37:materialviewpager, not served), obfuscated Utils: dp to pixels.
package com.github.florent37.materialviewpager;

import android.content.Context;

public final class k_2 {
    private k_2() {
    }

    /** dpToPx */
    public static float b(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
