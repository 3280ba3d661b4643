/*
 * onCreate obtains the view model, which onCreateView must then hand to the layout binding, so
 * that order matters. onViewCreated stacks the mode toggle, the empty row and the paged list with
 * its load-state footer in one ConcatAdapter. It also starts the collectors and feeds the list's
 * item count back into headerState. onDestroyView dismisses any archive dialog still open.
 */
package app.conversations.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.databinding.ProfessionalConversationsBinding
import co.torravel.nutrium.conversation.view.viewmodel.ProfessionalConversationsViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The Messages tab of the professional dashboard: a toggle between open and archived
 * conversations, the paged list of patient and group conversations, and its empty state.
 */
class ProfessionalConversationsFragment : BaseFragment() {

    /**
     * Assigned in onCreate; reading it any earlier throws.
     */
    lateinit var viewModel: ProfessionalConversationsViewModel

    lateinit var binding: ProfessionalConversationsBinding

    /**
     * Created with the fragment rather than the view, so both adapters survive a rebuilt view.
     */
    val adapter = ProfessionalConversationsAdapter()

    val emptyAdapter = EmptyProfessionalConversationsAdapter()

    /** The archive or unarchive confirmation on screen, if any. */
    var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelProvider)[ProfessionalConversationsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProfessionalConversationsBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets data-bound layout expressions follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        // The toggle only writes isArchived; the list reacts through the view model.
        val modeAdapter = ProfessionalConversationsModeAdapter { archived -> viewModel.isArchived = archived }
        val footer = ConversationFooterHandler { adapter.retry() }
        binding.conversationList.layoutManager = LinearLayoutManager(requireContext())
        // The toggle row comes first, then the single empty row at most, then the pages with the
        // footer below them.
        binding.conversationList.adapter = ConcatAdapter(modeAdapter, emptyAdapter, adapter.withLoadStateFooter(footer))
        ObserveProfessionalConversationsCoroutine(this).start()
        // The empty card follows the list: it shows only while no conversation is listed.
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.onPagesUpdatedFlow.collect {
                // For example, a refresh that yields zero items sets hasResults to false, and
                // collectEmptyState then inserts the empty row.
                viewModel.headerState.update { state -> state.copy(hasResults = adapter.itemCount > 0) }
            }
        }
    }

    override fun onDestroyView() {
        // Clearing the field lets collectArchiveDialog's isShowing check open a fresh dialog on
        // the next view.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    /**
     * Made public so ObserveProfessionalConversationsCoroutine can call it; it only delegates.
     */
    public override fun showError(throwable: Throwable) {
        super.showError(throwable)
    }
}
