// Stand-in for MaterialViewPager (com.github.florent37:materialviewpager, not served), obfuscated MaterialViewPagerAnimator (c = onMaterialScrolled).
package com.github.florent37.materialviewpager;

public class f_2 extends MaterialViewPagerAnimator {
    public f_2(MaterialViewPager materialViewPager) {
        super(materialViewPager);
    }

    /** onMaterialScrolled */
    public void c(Object source, float yOffset) {
        onMaterialScrolled(source, yOffset);
    }
}
