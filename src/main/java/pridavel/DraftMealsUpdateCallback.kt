/*
 * Turns each list update event into one full redraw of the fragment's version tabs; the positions
 * and counts it is given are never read.
 */
package pridavel

import androidx.recyclerview.widget.ListUpdateCallback
import co.torravel.nutrium.mealplan.ui.PridaVelFragment

/**
 * Any change in the versions list rebuilds the fragment's version tabs.
 */
internal class DraftMealsUpdateCallback(private val fragment: PridaVelFragment) : ListUpdateCallback {
    /**
     * A batch reported as several insert, remove or move events redraws the tabs once per event.
     */
    override fun onInserted(position: Int, count: Int) = fragment.showVersionTabs()

    override fun onRemoved(position: Int, count: Int) = fragment.showVersionTabs()

    override fun onMoved(fromPosition: Int, toPosition: Int) = fragment.showVersionTabs()

    override fun onChanged(position: Int, count: Int, payload: Any?) = fragment.showVersionTabs()
}
