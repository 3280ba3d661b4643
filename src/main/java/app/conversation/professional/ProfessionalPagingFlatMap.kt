/*
 * Builds the professional conversation pager and feeds its paged rows into a given collector. The
 * refresh flag goes to the mediator and to the paging source factory before the Pager is created.
 * The pager flow is then transformed, wrapped in PagingDataFlow and cached in the view model's
 * scope.
 */
package app.conversation.professional

import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.conversations.ui.ConversationItem
import co.torravel.nutrium.conversation.view.viewmodel.ProfessionalConversationsViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

@OptIn(ExperimentalPagingApi::class)
class ProfessionalPagingFlatMap(
    private val viewModel: ProfessionalConversationsViewModel,
    private val pagingConfig: PagingConfig,
) {
    suspend operator fun invoke(
        collector: FlowCollector<PagingData<ConversationItem>>,
        refreshCache: Boolean,
    ) {
        // The flag is set before the Pager exists, so the mediator already sees it on its first
        // load.
        viewModel.mediator.refreshed = refreshCache
        val pagingSourceFactory = ProfessionalPagingInvalidate(viewModel, refreshCache)
        val pager = Pager(
            config = pagingConfig,
            remoteMediator = viewModel.mediator,
            pagingSourceFactory = pagingSourceFactory,
        ).flow
        val networkFlow = c2.b_2.t(pager)
        // cachedIn shares the loaded pages in viewModelScope, so a later collector replays them
        // instead of loading again.
        val cachedPagingData = PagingDataFlow(networkFlow, viewModel)
            .cachedIn(viewModel.viewModelScope)
        // emitAll suspends until the cached flow ends or the caller is cancelled.
        collector.emitAll(cachedPagingData)
    }
}
