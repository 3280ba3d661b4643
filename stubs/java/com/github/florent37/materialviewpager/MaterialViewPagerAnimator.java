// Stand-in for MaterialViewPager (com.github.florent37:materialviewpager, not served), MaterialViewPagerAnimator: follows the scrolling of the pages' lists and moves the header with it.
package com.github.florent37.materialviewpager;

import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

public class MaterialViewPagerAnimator {
    public final MaterialViewPager materialViewPager;
    /** the settings (f) */
    public final MaterialViewPagerSettings f;
    public final List<RecyclerView> scrollables = new ArrayList<>();
    /** the last scroll offset seen (px) */
    public float lastYOffset;

    public MaterialViewPagerAnimator(MaterialViewPager materialViewPager) {
        this.materialViewPager = materialViewPager;
        this.f = materialViewPager == null ? new MaterialViewPagerSettings() : materialViewPager.settings;
    }

    /** A page's list scrolled to yOffset: the header follows it up to its own height. */
    public void onMaterialScrolled(Object source, float yOffset) {
        lastYOffset = yOffset;
        if (materialViewPager != null) {
            float max = k_2.b(f.H1, materialViewPager.getContext());
            materialViewPager.setHeaderOffset(Math.min(Math.max(yOffset, 0f), max));
        }
    }

    /** Follows a page's list. */
    public void registerScrollable(RecyclerView recyclerView) {
        if (recyclerView == null || scrollables.contains(recyclerView)) {
            return;
        }
        scrollables.add(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int total;

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                total += dy;
                onMaterialScrolled(rv, total);
            }
        });
    }
}
