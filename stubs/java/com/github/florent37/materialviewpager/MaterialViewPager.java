// Stand-in for MaterialViewPager (com.github.florent37:materialviewpager, not served), MaterialViewPager: a header with a toolbar and a tab strip above a ViewPager; it registers its animator for its activity.
package com.github.florent37.materialviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import com.astuetz.PagerSlidingTabStrip;

public class MaterialViewPager extends LinearLayout {
    public final MaterialViewPagerSettings settings = new MaterialViewPagerSettings();
    private Toolbar toolbar;
    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;

    public MaterialViewPager(Context context) {
        super(context);
        build();
    }

    public MaterialViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        build();
    }

    public MaterialViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        build();
    }

    private void build() {
        setOrientation(VERTICAL);
        toolbar = new Toolbar(getContext());
        tabStrip = new PagerSlidingTabStrip(getContext());
        viewPager = new ViewPager(getContext());
        viewPager.setId(View.generateViewId());
        addView(toolbar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        j_2.b(getContext(), new f_2(this));
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public PagerSlidingTabStrip getPagerTitleStrip() {
        return tabStrip;
    }

    /** Moves the toolbar and tabs up by offset pixels as the page content scrolls. */
    void setHeaderOffset(float offset) {
        toolbar.setTranslationY(-offset);
        tabStrip.setTranslationY(-offset);
    }
}
