/*
 * Keeps the fragment view model's UI state in step with the paging adapter's load states while the
 * view is at least started. Each time the source refresh state changes, it reads the adapter's
 * item count and rewrites the refreshing, error, starting, empty and results flags in one atomic
 * update. collect() suspends until the view lifecycle is destroyed, so it must be launched from a
 * coroutine.
 */
package app.conversations.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import co.torravel.nutrium.conversation.view.PatientConversationsFragment
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.update

class ConversationsSetupCollector(
    private val fragment: PatientConversationsFragment,
) {

    suspend fun collect() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Only reacts when the source refresh state changes.
            fragment.adapter.loadStateFlow
                .distinctUntilChangedBy { it.source.refresh }
                .collect { loadStates ->
                    val itemCount = fragment.adapter.itemCount
                    // isEmpty needs a finished source refresh, no further pages to append and zero
                    // items, so a list that is still loading is not reported as empty.
                    fragment.viewModel.uiState.update { oldUiState ->
                        oldUiState.copy(
                            isRefreshing = if (loadStates.mediator != null) {
                                // With a remote mediator, the flag stays true only while it was
                                // already true and the mediator refresh is still loading; it can
                                // turn off here but never on.
                                loadStates.mediator?.refresh is LoadState.Loading && oldUiState.isRefreshing
                            } else {
                                // Without a mediator the refreshing flag is left as the view model
                                // set it.
                                oldUiState.isRefreshing
                            },
                            error = (loadStates.refresh as? LoadState.Error)?.error,
                            isStarting = oldUiState.isStarting && (loadStates.prepend as? LoadState.NotLoading)?.endOfPaginationReached == true,
                            isEmpty = loadStates.source.refresh is LoadState.NotLoading
                                    && loadStates.append.endOfPaginationReached
                                    && itemCount == 0,
                            hasResults = itemCount > 0,
                        )
                    }

                }
        }
    }
}
