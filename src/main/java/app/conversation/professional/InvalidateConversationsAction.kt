/*
 * Invalidates the current paging source, so the pager asks for a new one and reloads the list.
 */
package app.conversation.professional

import co.torravel.nutrium.conversation.view.viewmodel.PatientConversationsViewModel

class InvalidateConversationsAction(private val viewModel: PatientConversationsViewModel) {
    operator fun invoke() {
        viewModel.pagingSourceFactory.pagingSource.invalidate()
    }
}
