/*
 * Forces the conversation list to reload by invalidating the view model's paging source factory
 * when invoked.
 */
package app.conversation.professional

import co.torravel.nutrium.conversation.view.viewmodel.ProfessionalConversationsViewModel

class InvalidateConversations(private val viewModel: ProfessionalConversationsViewModel) {
    suspend operator fun invoke() {
        viewModel.pagingSourceFactory.invalidate()
    }
}
