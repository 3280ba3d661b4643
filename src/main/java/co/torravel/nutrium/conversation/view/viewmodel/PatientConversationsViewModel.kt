/*
 * Builds the patient's conversation list and the state around it. A Pager loads pages through the
 * remote mediator and through paging sources made by the holder, and the result is cached in
 * viewModelScope. A state flow carries the screen's flags and its last error. Each new page
 * emission clears that error. Loading the patient either sets whether a new conversation may be
 * started or stores the failure. When the mediator fires its items callbacks, the holder's paging
 * source is invalidated so the list reloads.
 */
package co.torravel.nutrium.conversation.view.viewmodel

import app.analytics.AnalyticsLogger
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.conversation.professional.PatientConversationMapFlow
import c2.b_2
import co.torravel.nutrium.base.BaseViewModel
import app.conversation3.ConversationPagerHolder
import app.conversation3.ConversationRemoteMediator
import app.conversations.ui.PatientConversationsUiState
import co.torravel.nutrium.enums.ConversationCategory
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.service.PatientStore

@OptIn(ExperimentalPagingApi::class)
class PatientConversationsViewModel(
    mediator: ConversationRemoteMediator,
    val pagingSourceFactory: ConversationPagerHolder,
    private val patientManager: PatientStore,
    private val analyticsService: AnalyticsLogger,
) : BaseViewModel() {

    /**
     * The callback only reads refreshEvents when it is invoked after construction, so it can refer
     * to the property declared below.
     */
    @JvmField val uiState = MutableStateFlow(
        value = PatientConversationsUiState(false, false, false, true, false, null) {
            viewModelScope.launch { refreshEvents.emit(Unit) }
        }
    )

    /**
     * With replay 0 and no buffer, an emission reaches only collectors active at that moment and
     * is dropped when none are collecting.
     */
    val refreshEvents = MutableSharedFlow<Unit>(replay = 0)
    val refreshState = refreshEvents.asSharedFlow()

    val scrollEvents = MutableSharedFlow<String>(replay = 0)
    val scrollState = scrollEvents.asSharedFlow()

    val archiveEvents = MutableSharedFlow<ConversationCategory>(replay = 0)
    val archiveState = archiveEvents.asSharedFlow()

    val pagingDataAdapter = uiState.asStateFlow()

    /**
     * The first load asks for 60 items, which is three pages of 20. After that, the next page is
     * requested once the list is within 20 items of its loaded end. With placeholders off, the
     * item count grows only as pages arrive.
     */
    val conversations = PatientConversationMapFlow(
        b_2.t(
            Pager(
                config = PagingConfig(
                    pageSize = 20,
                    prefetchDistance = 20,
                    enablePlaceholders = false,
                    initialLoadSize = 60
                ),
                remoteMediator = mediator,
                pagingSourceFactory = { pagingSourceFactory.pagingSource() }
            ).flow
        )
    , this).map { pagingData ->
        uiState.update { it.copy(error = null) }
        pagingData
    }.cachedIn(viewModelScope)

    init {
        // Invalidating the current source makes the Pager call its factory lambda for a new
        // source, which reloads the list.
        mediator.items += {
            pagingSourceFactory.pagingSource.invalidate()
        }
    }

    /**
     * Each call adds another subscription. On success it copies the patient's conversationsEnabled
     * flag and clears the error. On failure it keeps the flag and stores the throwable.
     */
    fun loadConversations() {
        disposables.add(
            patientManager.getPatientsByQuery().subscribe(
                { patient -> uiState.update { it.copy(canCreateNewConversation = patient.conversationsEnabled, error = null) } },
                { throwable -> uiState.update { it.copy(error = throwable) } }
            )
        )
    }
}
