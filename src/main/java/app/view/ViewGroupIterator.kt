/*
 * Walks a ViewGroup's children by index; remove() deletes the last returned child and steps the
 * index back so no sibling is skipped.
 */
package app.view

import android.view.View
import android.view.ViewGroup

internal class ViewGroupIterator(private val group: ViewGroup) : MutableIterator<View> {
    private var index: Int = 0

    override fun hasNext(): Boolean {
        return index < group.childCount
    }

    override fun next(): View {
        return group.getChildAt(index++) ?: throw IndexOutOfBoundsException()
    }

    override fun remove() {
        group.removeViewAt(--index)
    }
}
