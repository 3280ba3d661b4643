/*
 * Loads pages of professional conversations from the repository's filtered list, keyed by
 * last-message date, and builds each result through ShoppingListLoader.
 */
package app.conversation3

import app.conversation.ProfessionalConversationItem
import app.conversation2.ConversationRepository
import java.time.LocalDateTime
import androidx.paging.PagingSource
import androidx.paging.PagingState
import io.reactivex.rxjava3.core.Single
import o3.c_2

class TimedConversationPagingSource(
    @JvmField val conversationManager: ConversationRepository,
    @JvmField val forceRefresh: Boolean
) : c_2<LocalDateTime, ProfessionalConversationItem>() {

    override fun e(params: PagingSource.LoadParams<LocalDateTime>): Single<PagingSource.LoadResult<LocalDateTime, ProfessionalConversationItem>> {
        val startSeqNumber = (params as? PagingSource.LoadParams.Prepend<*>)?.key as? LocalDateTime
        val endSeqNumber = (params as? PagingSource.LoadParams.Append<*>)?.key as? LocalDateTime
        // A refresh passes null as the count, while prepend and append pass loadSize; the keys are
        // taken as in the two checks above, so a refresh has none.
        val paginationId = if (params is PagingSource.LoadParams.Refresh<*>) null else params.loadSize

        return conversationManager.getFilteredConversations(forceRefresh, paginationId, endSeqNumber, startSeqNumber)
            .flatMap { ShoppingListLoader(this, params, 0).apply(it) as Single<PagingSource.LoadResult<LocalDateTime, ProfessionalConversationItem>> }
    }

    /**
     * Returns the last-message date of the item nearest the anchor position, or null when there is
     * no anchor, no item or no message.
     */
    override fun b(state: PagingState<LocalDateTime, ProfessionalConversationItem>): LocalDateTime? {
        val item = state.anchorPosition?.let { state.closestItemToPosition(anchorPosition = it) }
        return item?.lastMessage?.createdAt?.let { utility.DateTimeUtils.toLocalDateTime(it) }
    }
}
