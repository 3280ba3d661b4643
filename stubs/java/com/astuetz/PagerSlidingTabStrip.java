// Stand-in for PagerSlidingTabStrip (com.astuetz:pagerslidingtabstrip, the tab strip MaterialViewPager shows; not served): a tab row bound to a ViewPager.
package com.astuetz;

import android.content.Context;
import android.util.AttributeSet;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

public class PagerSlidingTabStrip extends TabLayout {
    public PagerSlidingTabStrip(Context context) {
        super(context);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One tab per page of the pager, titled by its adapter, kept in step with it. */
    public void setViewPager(ViewPager pager) {
        setupWithViewPager(pager);
    }
}
