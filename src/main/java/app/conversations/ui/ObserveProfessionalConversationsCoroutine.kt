/*
 * Connects the conversations fragment's view-model flows to its list, data binding, navigation,
 * dialogs and empty-row adapter while the view is at least STARTED. start launches in the view
 * lifecycle scope, and repeatOnLifecycle reruns observeAll each time the view reaches STARTED,
 * cancelling every collector when it drops below. Each flow is collected in its own child
 * coroutine, so one collector waiting for values does not hold up the others. The collectors share
 * state through the fragment: its dialog field and the emptyAdapter flags hasEmptyState and
 * isArchived.
 */
package app.conversations.ui

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.appointment.ui.DialogButtonListener
import app.appointment.ui.DialogClickListener
import co.torravel.ikarian.R
import co.torravel.nutrium.conversation.view.ConversationActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds only the fragment and reaches every flow, adapter and binding through it, so start must
 * run once the fragment's view exists, since viewLifecycleOwner is unavailable before then.
 */
internal class ObserveProfessionalConversationsCoroutine(
    private val fragment: ProfessionalConversationsFragment
) {
    fun start() {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // This block is cancelled when the view stops and run again when it starts, so all
            // collectors are recreated on each return to the foreground.
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeAll(this)
            }
        }
    }

    private fun observeAll(scope: CoroutineScope) {
        // collect only returns when its flow completes, so calling these suspend functions one
        // after another would leave the later collectors waiting; separate launches run them side
        // by side.
        scope.launch { collectSubmittedItems() }
        scope.launch { collectBinding() }
        scope.launch { collectRefresh() }
        scope.launch { collectOpenConversation() }
        scope.launch { collectArchiveDialog() }
        scope.launch { collectErrors() }
        scope.launch { collectEmptyState() }
        scope.launch { collectLoadingState() }
    }

    private suspend fun collectSubmittedItems() {
        // collectLatest cancels the block still running for an older value when a new one arrives,
        // so only the newest items go on being submitted.
        fragment.viewModel.conversations.collectLatest { items ->
            fragment.adapter.submitData(items)
        }
    }

    private suspend fun collectBinding() {
        fragment.viewModel.conversationAdapter.collect { state ->
            fragment.binding.apply {
                setItem(state)
                // Applies the new state to the views at once rather than on the next frame.
                executePendingBindings()
            }
        }
    }

    private suspend fun collectRefresh() {
        // The emitted value is ignored; each emission triggers exactly one adapter refresh.
        fragment.viewModel.refreshState.collectLatest {
            fragment.adapter.refresh()
        }
    }

    private suspend fun collectOpenConversation() {
        // Each emitted id opens ConversationActivity, passing the id and the parent page name as
        // string-keyed extras.
        fragment.viewModel.scrollState.collectLatest { conversationId ->
            fragment.startActivity(
                Intent(
                    fragment.context,
                    ConversationActivity::class.java
                )
                    .putExtra(
                        "parcelable.conversation.id",
                        conversationId
                    )
                    .putExtra(
                        "conversation_activity.parent_page",
                        "ProfessionalDashboardActivity"
                    )
            )
        }
    }

    private suspend fun collectArchiveDialog() {
        fragment.viewModel.archiveState.collectLatest { archiveState ->
            if (fragment.dialog?.isShowing != true) {
                // archive true builds the archive prompt and false the unarchive prompt; the shown
                // dialog is stored so the next emission can check it.
                fragment.dialog = if (archiveState.archive) {
                    MaterialAlertDialogBuilder(fragment.requireContext(), 0).apply {
                        setTitle(R.string.dialog_archive_conversation_title)
                        setMessage(R.string.dialog_archive_conversation_message)
                        setPositiveButton(
                            R.string.dialog_archive_button,
                            DialogClickDispatcher(archiveState, 0)
                        )
                        setNegativeButton(
                            R.string.view_word_cancel,
                            NoOpDialogClickListener.NO_OP
                        )
                    }.show()
                } else {
                    MaterialAlertDialogBuilder(fragment.requireContext(), 0).apply {
                        setTitle(R.string.dialog_unarchive_conversation_title)
                        setMessage(R.string.dialog_unarchive_conversation_message)
                        setPositiveButton(
                            R.string.dialog_unarchive_button,
                            DialogClickListener(archiveState, 1)
                        )
                        setNegativeButton(
                            R.string.view_word_cancel,
                            DialogButtonListener.NO_OP
                        )
                    }.show()
                }
            }
        }
    }

    private suspend fun collectErrors() {
        // distinctUntilChanged keeps an equal error from being shown twice in a row; after showing
        // it, the error is cleared in headerState.
        fragment.viewModel.conversationAdapter.mapNotNull { it.error }.distinctUntilChanged().collect { error ->
            fragment.showError(error)
            fragment.viewModel.headerState.update {
                it.copy(error = null)
            }
        }
    }

    private suspend fun collectEmptyState() {
        fragment.viewModel.conversationAdapter.map {
            it.hasResults.not()
        }.distinctUntilChanged().collect { hasEmptyState ->
            fragment.emptyAdapter.apply {
                // Comparing with the adapter's own flag keeps notifications matched to its row
                // count: going from results to none sets the flag true and inserts row 0, the
                // reverse removes it.
                if (hasEmptyState != this.hasEmptyState) {
                    this.hasEmptyState = hasEmptyState

                    if (hasEmptyState) {
                        notifyItemInserted(0)
                    } else {
                        notifyItemRemoved(0)
                    }
                }
            }
        }
    }

    private suspend fun collectLoadingState() {
        fragment.viewModel.conversationAdapter.map { it.archived }
            .distinctUntilChanged()
            .collect { archived ->
                fragment.emptyAdapter.apply {
                    // Only redraw the empty row when it is currently shown
                    val hasLoadingState = archived != this.isArchived &&
                        this.hasEmptyState
                    if (hasLoadingState) notifyItemChanged(0)

                    // Stored after the comparison, which needs the old value, and stored even when
                    // no redraw happens, so a row inserted later reads the current value.
                    this.isArchived = archived
                }
            }
    }
}
