package app.conversation3

import app.conversation.PatientConversationPair
import app.conversation2.ConversationRepository
import java.time.LocalDateTime
import n3.c0_2

class ConversationPagerHolder(
    val conversationManager: ConversationRepository
) {
    /**
     * Each invalidation builds a new paging source over the same repository.
     */
    val pager = c0_2<LocalDateTime, PatientConversationPair>(
        pagingSourceFactory = { ConversationPagingSource(conversationManager) }
    )
}
