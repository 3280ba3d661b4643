/*
 * Fetches patient conversations through the repository only on refresh; append and prepend report
 * success with the end reached at once, so the refresh fetch is the only network-side load.
 */
package app.conversation3

import app.conversation.PatientConversationPair
import app.conversation2.ConversationRepository
import app.conversation2.MultiMapper
import java.time.LocalDateTime
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import io.reactivex.rxjava3.core.Single
import o3.d_2

@OptIn(ExperimentalPagingApi::class)
class ConversationRemoteMediator(
    @JvmField val conversationManager: ConversationRepository
) : d_2<LocalDateTime, PatientConversationPair>() {

    @JvmField var items: ArrayList<() -> Unit> = ArrayList()
    @JvmField var refreshed = false

    override fun d(
        loadType: LoadType,
        state: PagingState<LocalDateTime, PatientConversationPair>
    ): Single<RemoteMediator.MediatorResult> {
        return when (loadType) {
            LoadType.REFRESH -> {
                // The loaded result goes through DelegatingCallback together with this mediator,
                // and any error becomes MultiMapper.errorResult instead of failing the Single.
                conversationManager.loadPatientConversations()
                    .map { DelegatingCallback(this, 0).apply(it) as RemoteMediator.MediatorResult }
                    .onErrorReturn { MultiMapper.errorResult.apply(it) as RemoteMediator.MediatorResult }
            }
            else -> Single.just(RemoteMediator.MediatorResult.Success(true))
        }
    }

    /**
     * The initial refresh is skipped when refreshed is true and launched otherwise; c only reads
     * the flag.
     */
    override fun c(): Single<RemoteMediator.InitializeAction> =
        if (refreshed) Single.just(RemoteMediator.InitializeAction.SKIP_INITIAL_REFRESH)
        else Single.just(RemoteMediator.InitializeAction.LAUNCH_INITIAL_REFRESH)
}
