/*
 * Maps each PagingData snapshot of conversation pairs from a source flow into patient row states.
 * Collecting this flow collects the source through a collector that rewrites every snapshot and
 * forwards it downstream, so nothing runs until someone collects.
 */
package app.conversation.professional

import androidx.paging.PagingData
import androidx.paging.map
import app.conversation.PatientConversationPair
import app.conversations.ui.PatientConversationUiState
import co.torravel.nutrium.conversation.view.viewmodel.PatientConversationsViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PatientConversationMapFlow(
    private val source: Flow<PagingData<PatientConversationPair>>,
    private val viewModel: PatientConversationsViewModel,
) : Flow<PagingData<PatientConversationUiState>> {
    override suspend fun collect(collector: FlowCollector<PagingData<PatientConversationUiState>>) {
        source.collect(PatientConversationMapCollector(collector, viewModel))
    }

    class PatientConversationMapCollector(
        private val collector: FlowCollector<PagingData<PatientConversationUiState>>,
        private val viewModel: PatientConversationsViewModel,
    ) : FlowCollector<PagingData<PatientConversationPair>> {
        override suspend fun emit(value: PagingData<PatientConversationPair>) {
            // The transform is applied to items as their pages load, and a new builder is made for
            // each snapshot; each row's click action is bound to the same view model.
            val mapped = value.map { ConversationItemBuilder(viewModel).build(it) }
            collector.emit(mapped)
        }
    }
}
