package app.conversation3

import app.conversation.PatientConversationPair
import app.conversation2.ConversationRepository
import app.dispatch2.ModalFunction
import java.time.LocalDateTime
import androidx.paging.PagingSource
import androidx.paging.PagingState
import io.reactivex.rxjava3.core.Single
import o3.c_2

class ConversationPagingSource(
    @JvmField val conversationManager: ConversationRepository
) : c_2<LocalDateTime, PatientConversationPair>() {

    override fun e(params: PagingSource.LoadParams<LocalDateTime>): Single<PagingSource.LoadResult<LocalDateTime, PatientConversationPair>> {
        // Only one of these keys is set, depending on the load direction; the other stays null.
        val startSeqNumber = (params as? PagingSource.LoadParams.Prepend<*>)?.key as? LocalDateTime
        val endSeqNumber = (params as? PagingSource.LoadParams.Append<*>)?.key as? LocalDateTime

        return conversationManager.getConversationSummaries(params.loadSize, endSeqNumber, startSeqNumber)
            .flatMap { ModalFunction(this, params, 1).apply(it) as Single<PagingSource.LoadResult<LocalDateTime, PatientConversationPair>> }
    }

    /**
     * The refresh key is the message date of the item at the anchor position. It is null when
     * there is no anchor or the item has no message date.
     */
    override fun b(state: PagingState<LocalDateTime, PatientConversationPair>): LocalDateTime? {
        val item = state.anchorPosition?.let { state.closestItemToPosition(anchorPosition = it) }
        return item?.lastMessage?.createdAt?.let { utility.DateTimeUtils.toLocalDateTime(it) }
    }
}
