/*
 * Marks the patient list as refreshing before emitting a refresh event, so isRefreshing is already
 * true when any collector reacts.
 */
package app.conversation.professional

import co.torravel.nutrium.conversation.view.viewmodel.PatientConversationsViewModel
import kotlinx.coroutines.flow.update

class PatientRefreshAction(private val viewModel: PatientConversationsViewModel) {
    suspend operator fun invoke() {
        viewModel.uiState.update { it.copy(isRefreshing = true) }
        viewModel.refreshEvents.emit(Unit)
    }
}
