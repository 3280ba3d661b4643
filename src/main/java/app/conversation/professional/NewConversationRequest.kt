package app.conversation.professional

import co.torravel.nutrium.conversation.view.viewmodel.PatientConversationsViewModel
import co.torravel.nutrium.enums.ConversationCategory

class NewConversationRequest(
    private val viewModel: PatientConversationsViewModel,
    private val category: ConversationCategory,
) {
    /**
     * Emits the chosen category on the view model's archive event stream to start a new
     * conversation.
     */
    suspend operator fun invoke() {
        viewModel.archiveEvents.emit(category)
    }
}
