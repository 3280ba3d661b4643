package app.conversation3

import app.conversation.ProfessionalConversationItem
import app.conversation2.ConversationRepository
import java.time.LocalDateTime
import n3.c0_2

class RefreshingConversationPagerHolder(
    val conversationManager: ConversationRepository
) {
    /**
     * Read only when a new source is built, so a change takes effect after the next invalidate.
     */
    var refreshed: Boolean = false
    val pager = c0_2<LocalDateTime, ProfessionalConversationItem>(
        pagingSourceFactory = { TimedConversationPagingSource(conversationManager, refreshed) }
    )

    /**
     * Invalidating makes the pager build a fresh source that picks up the current refreshed value.
     */
    fun invalidate() {
        pager.a()
    }
}
