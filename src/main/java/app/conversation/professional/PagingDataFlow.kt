/*
 * Adapts the view model's paging stream of professional conversation items into UI conversation
 * items, one output snapshot per upstream snapshot.
 */
package app.conversation.professional

import androidx.paging.PagingData
import androidx.paging.map
import app.conversation.ProfessionalConversationItem
import app.conversations.ui.ConversationItem
import co.torravel.nutrium.conversation.view.viewmodel.ProfessionalConversationsViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Re-emits every upstream paging snapshot with its items mapped by the view model's item builder.
class PagingDataFlow(
    private val upstream: Flow<PagingData<ProfessionalConversationItem>>,
    private val viewModel: ProfessionalConversationsViewModel
) : Flow<PagingData<ConversationItem>> {
    override suspend fun collect(collector: FlowCollector<PagingData<ConversationItem>>) {
        // Cold flow: nothing runs until someone collects, and each collector starts its own
        // upstream collection.
        upstream.collect { data ->
            collector.emit(
                data.map(ProfessionalConversationItemBuilder(viewModel)::build)
            )
        }
    }
}
