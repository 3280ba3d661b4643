/*
 * Keeps one factory that creates a new ConversationPagingSource over the same repository each time
 * Paging asks, so invalidating it forces a reload.
 */
package app.conversation3

import app.conversation.PatientConversationPair
import app.conversation2.ConversationRepository
import java.time.LocalDateTime
import androidx.paging.InvalidatingPagingSourceFactory

class ConversationPagerHolder(
    val conversationManager: ConversationRepository
) {
    val pagingSource = InvalidatingPagingSourceFactory<LocalDateTime, PatientConversationPair>(
        pagingSourceFactory = { ConversationPagingSource(conversationManager) }
    )
}
