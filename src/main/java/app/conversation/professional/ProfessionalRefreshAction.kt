package app.conversation.professional

import co.torravel.nutrium.conversation.view.viewmodel.ProfessionalConversationsViewModel

/**
 * Signals the professional conversations view model to reload by emitting on its refresh event
 * stream.
 */
class ProfessionalRefreshAction(private val viewModel: ProfessionalConversationsViewModel) {
    suspend operator fun invoke() {
        viewModel.refreshEvents.emit(Unit)
    }
}
