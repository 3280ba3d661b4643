/*
 * A TabLayout that sets each tab's minimum width to an equal share of the measured width before
 * every measure, then lets TabLayout measure as usual.
 */
package co.torravel.nutrium.common.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

class ScalableTabLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The first child is taken to be the tab strip. A different child type throws
        // ClassCastException.
        val tabStrip = getChildAt(0) as ViewGroup
        val tabCount = tabStrip.childCount
        if (tabCount > 0) {
            val totalWidth = View.MeasureSpec.getSize(widthMeasureSpec)
            // Example: a width of 1000 with 3 tabs gives 333 with remainder 1, so the tabs get
            // 334, 333 and 333. An unspecified measure spec can report size 0, which gives every
            // tab a minimum width of 0.
            var extraSpace = totalWidth / tabCount
            var remainder = totalWidth % tabCount
            val childCount = tabStrip.childCount
            for (i in 0 until childCount) {
                val tabView = tabStrip.getChildAt(i)
                if (remainder > 0) {
                    tabView.minimumWidth = extraSpace + 1
                    remainder--
                } else {
                    tabView.minimumWidth = extraSpace
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
