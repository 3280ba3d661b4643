// Stand-in for MaterialViewPager (com.github.florent37:materialviewpager, not served), MaterialViewPagerSettings: the header sizes the pages' content is offset by.
package com.github.florent37.materialviewpager;

public class MaterialViewPagerSettings {
    /** header height, in dp */
    public int H1 = 200;
    /** whether the toolbar hides on scroll */
    public boolean hideToolbarAndTitle;
}
