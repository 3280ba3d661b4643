/*
 * Builds TimedConversationPagingSource instances and invalidates them on demand.
 */
package app.conversation3

import app.conversation.ProfessionalConversationItem
import app.conversation2.ConversationRepository
import java.time.LocalDateTime
import androidx.paging.InvalidatingPagingSourceFactory

class RefreshingConversationPagerHolder(
    val conversationManager: ConversationRepository
) {
    var refreshed: Boolean = false
    /**
     * The lambda reads refreshed when each source is made, so a change takes effect only after
     * invalidate, not on the current source.
     */
    val pager = InvalidatingPagingSourceFactory<LocalDateTime, ProfessionalConversationItem>(
        pagingSourceFactory = { TimedConversationPagingSource(conversationManager, refreshed) }
    )

    fun invalidate() {
        pager.invalidate()
    }
}
