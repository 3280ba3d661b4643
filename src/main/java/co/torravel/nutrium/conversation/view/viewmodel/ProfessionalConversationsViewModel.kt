/*
 * Drives the professional conversation list, which shows either active or archived conversations.
 * Setting isArchived pushes the mode into a private boolean state flow and into headerState.
 * transformLatest then cancels the running paging pipeline and starts a new one for that mode.
 * Mediator callbacks invalidate the pager holder so pages reload. Archive toggles go through the
 * repository, and every failure lands in headerState.error.
 */
package co.torravel.nutrium.conversation.view.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingConfig
import co.torravel.nutrium.base.BaseViewModel
import app.conversation2.ConversationRepository
import app.conversation3.RefreshingConversationMediator
import app.conversation3.RefreshingConversationPagerHolder
import app.conversation.professional.ProfessionalPagingFlatMap
import app.conversation.professional.ViewModelResultConsumer
import app.conversations.ui.ProfessionalConversationsUiState
import app.conversations.ui.ToggleArchiveProfessionalConversationUiState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagingApi::class, ExperimentalCoroutinesApi::class)
class ProfessionalConversationsViewModel(
    val mediator: RefreshingConversationMediator,
    @JvmField val pagingSourceFactory: RefreshingConversationPagerHolder,
    private val conversationManager: ConversationRepository
) : BaseViewModel() {

    /**
     * Changing this var also sets uiState, which restarts the pager in the chosen mode.
     */
    var isArchived = false
        set(value) {
            field = value
            // A state flow ignores a value equal to its current one, so setting isArchived to the
            // mode it already has does not restart the pager.
            uiState.value = value
            // This keeps the header's archived flag in step with the pager mode, while the
            // header's other fields are left as they are.
            headerState.update { it.copy(archived = value) }
        }

    /**
     * Starts from false. The initializer of isArchived writes its backing field directly and never
     * runs the setter, which would otherwise touch this flow and headerState before they exist.
     */
    private val uiState = MutableStateFlow(value = isArchived)

    val headerState = MutableStateFlow(value = ProfessionalConversationsUiState())

    val refreshEvents = MutableSharedFlow<Unit>(replay = 0)
    val refreshState = refreshEvents.asSharedFlow()

    val scrollEvents = MutableSharedFlow<String>(replay = 0)
    val scrollState = scrollEvents.asSharedFlow()

    val archiveEvents = MutableSharedFlow<ToggleArchiveProfessionalConversationUiState>(replay = 0)
    val archiveState = archiveEvents.asSharedFlow()

    val conversationAdapter = headerState.asStateFlow()

    /**
     * Uses the same sizes as the patient list: 60 items on the first load, then pages of 20
     * prefetched within 20 items of the end.
     */
    val conversations = run {
        val config = PagingConfig(
            pageSize = 20,
            prefetchDistance = 20,
            enablePlaceholders = false,
            initialLoadSize = 60
        )
        // A new pager is started whenever the archived filter changes
        uiState.transformLatest { isArchived ->
            ProfessionalPagingFlatMap(this@ProfessionalConversationsViewModel, config)(this, isArchived)
        }
    }

    init {
        // Each mediator callback invalidates the holder, so the current pager builds a fresh
        // paging source.
        mediator.items += { pagingSourceFactory.invalidate() }
    }

    /**
     * Each call creates one repository call and adds it to disposables, and globalId is passed
     * through unchanged. The unarchive success handler runs from an Rx callback, where the
     * suspending emit cannot be called, so it launches a coroutine in viewModelScope to emit.
     */
    fun toggleArchive(
        archive: Boolean,
        globalId: String
    ) {
        // Archiving invalidates the paging source while unarchiving signals refreshEvents, so the list
        // reacts differently to each outcome; both failures go to setError.
        disposables.add(
            if (archive) conversationManager.archiveConversation(globalId)
                .subscribe(
                    ViewModelResultConsumer(this, 0),
                    { throwable -> setError(throwable) }
                ) else
                conversationManager.unarchiveConversation(globalId)
                    .subscribe(
                        { viewModelScope.launch { refreshEvents.emit(Unit) } },
                        { throwable -> setError(throwable) }
                    )
        )
    }

    /**
     * Replaces only the error and keeps the archived flag and any other header fields. It serves
     * as the failure handler for both archive directions.
     */
    fun setError(throwable: Throwable) {
        headerState.update { state ->
            state.copy(error = throwable)
        }
    }
}
