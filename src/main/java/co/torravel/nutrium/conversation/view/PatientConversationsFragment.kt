/*
 * Shows the patient's conversation list in a recycler view, above a row of buttons built at run
 * time, one for each category that ConversationCategory.getCategoriesWithoutPrivaVex returns.
 * onCreate gets the view model, onCreateView inflates the binding, and onViewCreated wires the
 * list, the scroll observer and the buttons. onViewCreated then starts two collectors tied to the
 * view's lifecycle and asks the view model to load. onDestroyView unregisters the observer that
 * onViewCreated registered, so each view gets exactly one.
 */
package co.torravel.nutrium.conversation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.conversations.ui.ConversationCategoryClickListener
import app.conversations.ui.ConversationsSetupCollector
import app.conversations.ui.PatientConversationsAdapter
import app.conversations.ui.ScrollToTopObserver
import app.conversations.ui.observeViewModel
import app.databinding.FragmentPatientConversationsBinding
import co.torravel.ikarian.R
import co.torravel.nutrium.conversation.view.viewmodel.PatientConversationsViewModel
import co.torravel.nutrium.enums.ConversationCategory
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch

/**
 * The conversations page of the patient dashboard: the patient's conversations, newest first,
 * and one button per category to start a new one.
 */
class PatientConversationsFragment : BaseFragment() {

    companion object {
        /** Page of the patient dashboard this fragment is shown on. */
        const val DEFAULT_POSITION = 0
    }

    lateinit var viewModel: PatientConversationsViewModel

    lateinit var binding: FragmentPatientConversationsBinding

    internal val adapter = PatientConversationsAdapter()

    private var scrollToTopObserver: ScrollToTopObserver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the fragment, not the view, so it and its loaded data
        // survive the view being destroyed and recreated.
        viewModel = ViewModelProvider(this, viewModelProvider)[PatientConversationsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentPatientConversationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // New conversations arrive at the top; the list follows them there.
        scrollToTopObserver = ScrollToTopObserver(this).also { adapter.registerAdapterDataObserver(it) }

        // The `!!` throws at once if the new-conversation layout lacks the categories container.
        val categories = binding.fragmentPatientConversationsNewConversation
            .findViewById<LinearLayout>(R.id.fragment_patient_conversations_categories)!!
        // Removes any children the layout declares, so the container holds only the generated
        // category buttons.
        categories.removeAllViews()
        for (category in ConversationCategory.getCategoriesWithoutPrivaVex()) {
            val button = MaterialButton(requireContext())
            button.setText(category.labelRes)
            button.setOnClickListener(ConversationCategoryClickListener(this, category))
            categories.addView(button)
        }
        binding.fragmentPatientConversationsNewConversation.showNewModularBackground(false)

        // Two separate launches let each collection suspend on its own, and the view lifecycle
        // scope cancels both when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { ConversationsSetupCollector(this@PatientConversationsFragment).collect() }
        viewLifecycleOwner.lifecycleScope.launch { observeViewModel() }
        // Runs on every view creation, so coming back to this page reloads the conversations.
        viewModel.loadConversations()
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so the observer is removed here;
        // otherwise the next onViewCreated would register a second one.
        scrollToTopObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        scrollToTopObserver = null
        super.onDestroyView()
    }

    /**
     * Widens showError to public so other classes can call it; the behaviour is the base class's.
     */
    public override fun showError(throwable: Throwable) {
        super.showError(throwable)
    }
}
