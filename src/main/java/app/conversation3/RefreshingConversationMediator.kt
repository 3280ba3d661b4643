/*
 * Fetches professional conversations through the repository. A refresh asks for the first page
 * with readBefore set, an append asks for the page after the last loaded item's date, and a
 * prepend reports the end reached. Both fetches go through fetchMessages, which hands results to
 * StateUpdateFunction with this mediator and turns errors into MultiMapper.errorResult.
 */
package app.conversation3

import app.conversation.ProfessionalConversationItem
import app.conversation2.ConversationRepository
import java.time.LocalDateTime
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import io.reactivex.rxjava3.core.Single
import o3.d_2
import app.conversation2.MultiMapper

@OptIn(ExperimentalPagingApi::class)
class RefreshingConversationMediator(
    @JvmField val conversationManager: ConversationRepository
) : d_2<LocalDateTime, ProfessionalConversationItem>() {

    @JvmField var items: ArrayList<() -> Unit> = ArrayList()

    /**
     * Selects which timestamp c checks, and is passed to getProfessionalConversations on every
     * fetch.
     */
    @JvmField var refreshed: Boolean = false
    @JvmField var lastRefreshTime: LocalDateTime? = null
    @JvmField var fullRefreshTime: LocalDateTime? = null

    override fun d(loadType: LoadType, state: PagingState<LocalDateTime, ProfessionalConversationItem>): Single<RemoteMediator.MediatorResult> {
        return when (loadType) {
            LoadType.REFRESH -> {
                fetchMessages(professionalConversationMediator = this, id = state.config.initialLoadSize, readBefore = true)
            }
            LoadType.APPEND -> {
                // If nothing is loaded yet, or the last item has no message, the cursor is null.
                val lastSeqNumber = state.lastItemOrNull()?.lastMessage?.createdAt?.let { utility.DateTimeUtils.toLocalDateTime(it) }
                fetchMessages(professionalConversationMediator = this, id = state.config.pageSize, lastSeqNumber = lastSeqNumber)
            }
            else -> Single.just(RemoteMediator.MediatorResult.Success(true))
        }
    }

    // Skips the initial refresh when the matching list was loaded within the last 15 minutes
    override fun c(): Single<RemoteMediator.InitializeAction> {
        // For example, with refreshed false and lastRefreshTime ten minutes ago, that time is
        // after now minus 15 minutes, so the refresh is skipped; at twenty minutes ago, or when
        // the chosen time is null, the refresh is launched.
        return if ((refreshed && fullRefreshTime?.isAfter(LocalDateTime.now().minusMinutes(15))
                ?: false)
            || (!refreshed && lastRefreshTime?.isAfter(LocalDateTime.now().minusMinutes(15)) ?: false)
        ) Single.just(RemoteMediator.InitializeAction.SKIP_INITIAL_REFRESH)
        else Single.just(RemoteMediator.InitializeAction.LAUNCH_INITIAL_REFRESH)
    }

    companion object {
        /**
         * The id parameter carries the number of items to ask for.
         */
        fun fetchMessages(
            professionalConversationMediator: RefreshingConversationMediator,
            id: Int,
            readBefore: Boolean = false,
            lastSeqNumber: LocalDateTime? = null
        ): Single<RemoteMediator.MediatorResult> {
            return professionalConversationMediator
                        .conversationManager.getProfessionalConversations(professionalConversationMediator.refreshed, id, readBefore, lastSeqNumber)
                .map { StateUpdateFunction(readBefore, professionalConversationMediator).apply(it) as RemoteMediator.MediatorResult }
                .onErrorReturn { MultiMapper.errorResult.apply(it) as RemoteMediator.MediatorResult }
        }
    }
}
