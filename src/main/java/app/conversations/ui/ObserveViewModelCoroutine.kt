/*
 * Binds a PatientConversationsFragment's view to its viewModel while the view lifecycle is at
 * least STARTED, running each stream in its own coroutine. Paged conversations go into the
 * adapter, and screen state drives the refresh, empty, starting and new-conversation views and the
 * bottom padding. Refresh signals reload the adapter, two streams open ConversationActivity, and
 * errors are shown once per change.
 */
package app.conversations.ui

import android.content.Intent
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import co.torravel.ikarian.R
import co.torravel.nutrium.conversation.view.ConversationActivity
import co.torravel.nutrium.conversation.view.PatientConversationsFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

internal suspend fun PatientConversationsFragment.observeViewModel() {
    // All child coroutines are cancelled when the view drops below STARTED and relaunched when it
    // returns, so every stream is collected again after each restart.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
            // collectLatest cancels a submitData call still running when newer data arrives.
            viewModel.conversations.collectLatest {
                adapter.submitData(it)
            }
        }
        launch {
            viewModel.pagingDataAdapter.collect { state ->
                checkNotNull(binding).run {
                    swipeRefresh.isVisible = !state.isStarting
                    swipeRefresh.isRefreshing = state.isRefreshing
                    // The listener is replaced on every state, so a swipe calls the newest state's
                    // onRefresh.
                    swipeRefresh.setOnRefreshListener {
                        state.onRefresh()
                    }

                    fragmentPatientConversationsEmpty.isVisible = state.isEmpty
                    // Only the bottom padding changes: it is layout_l while a new conversation can
                    // be created, otherwise layout_3xs.
                    root.setPadding(
                        root.paddingLeft,
                        root.paddingTop,
                        root.paddingRight,
                        if (state.canCreateNewConversation) {
                            root.resources.getDimensionPixelSize(R.dimen.layout_l)
                        } else {
                            root.resources.getDimensionPixelSize(R.dimen.layout_3xs)
                        }
                    )
                    fragmentPatientConversationsNewConversation.isVisible = state.canCreateNewConversation
                    fragmentPatientConversationsStarting.isVisible = state.isStarting
                }
            }
        }
        launch {
            viewModel.refreshState.collectLatest {
                adapter.refresh()
            }
        }
        launch {
            // Each emitted value is passed as the "parcelable.conversation.id" extra.
            viewModel.scrollState.collectLatest {
                startActivity(
                    Intent(context, ConversationActivity::class.java)
                        .putExtra(
                            "parcelable.conversation.id", it
                        )
                )
            }
        }
        launch {
            viewModel.archiveState.collectLatest {
                // The button's background is switched before the activity starts.
                checkNotNull(binding).fragmentPatientConversationsNewConversation.showNewModularBackground(true)

                startActivity(
                    ConversationActivity.newIntent(
                        requireContext(),
                        it,
                        "patient_conversations"
                    )
                )
            }
        }
        launch {
            // Only states that carry an error are shown
            viewModel.pagingDataAdapter
                .mapNotNull { it.error }
                .distinctUntilChanged()
                .collect {
                    // Because of distinctUntilChanged, an identical error emitted twice in a row
                    // is shown only once.
                    showError(it)
                }
        }
    }
}
