/*
 * Loads pages of patient conversations from the repository, keyed by the date of each
 * conversation's last message.
 */
package app.conversation3

import app.conversation.PatientConversationPair
import app.conversation2.ConversationRepository
import java.time.LocalDateTime
import androidx.paging.PagingSource
import androidx.paging.PagingState
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import o3.c_2

class ConversationPagingSource(
    @JvmField val conversationManager: ConversationRepository
) : c_2<LocalDateTime, PatientConversationPair>() {

    override fun e(params: PagingSource.LoadParams<LocalDateTime>): Single<PagingSource.LoadResult<LocalDateTime, PatientConversationPair>> {
        // Only a prepend load yields a start key and only an append load yields an end key; a
        // refresh passes both as null, with loadSize as the count.
        val startSeqNumber = (params as? PagingSource.LoadParams.Prepend<*>)?.key as? LocalDateTime
        val endSeqNumber = (params as? PagingSource.LoadParams.Append<*>)?.key as? LocalDateTime

        return conversationManager.getConversationSummaries(params.loadSize, endSeqNumber, startSeqNumber)
            .flatMap { result ->
                // The next key is the message date of the page's last item; the previous key comes
                // from the newer conversations found before the page's first item (if any).
                val date = result.lastOrNull()?.lastMessage?.createdAt?.let { utility.DateTimeUtils.toLocalDateTime(it) }
                // When the callable yields nothing, the Maybe completes empty and defaultIfEmpty
                // returns the page with no previous key; an empty result also leaves date null,
                // which ends appending.
                Maybe.fromCallable(MeasurementCallable(result, 0))
                    .flatMapSingle { SwitchFunction(this, params, 0).apply(it) as Single<*> }
                    .map { ChainedFunction(result, date, 0).apply(it) as PagingSource.LoadResult<LocalDateTime, PatientConversationPair> }
                    .defaultIfEmpty(PagingSource.LoadResult.Page(result, null, date))
            }
    }

    /**
     * Returns the last-message date of the item nearest the anchor position, or null when there is
     * no anchor, no item or no message.
     */
    override fun b(state: PagingState<LocalDateTime, PatientConversationPair>): LocalDateTime? {
        val item = state.anchorPosition?.let { state.closestItemToPosition(anchorPosition = it) }
        return item?.lastMessage?.createdAt?.let { utility.DateTimeUtils.toLocalDateTime(it) }
    }
}
