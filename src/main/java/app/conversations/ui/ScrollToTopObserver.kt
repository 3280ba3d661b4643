/*
 * Keeps the patient conversation list at the top whenever items are inserted at position 0.
 */
package app.conversations.ui

import androidx.recyclerview.widget.RecyclerView
import co.torravel.nutrium.conversation.view.PatientConversationsFragment

class ScrollToTopObserver(
    private val fragment: PatientConversationsFragment,
) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(
        positionStart: Int,
        itemCount: Int,
    ) {
        // Inserts further down, such as appended pages, leave the scroll position alone.
        if (positionStart == 0) {
            val binding = fragment.binding
            binding.recyclerView.scrollToPosition(0)
        }
    }
}
