/*
 * Shows a review form as a full dialog and keeps it in step with TeldeTecViewModel. View listeners
 * forward rating, comment, anonymity and send events to the view model, while coroutines on the
 * view lifecycle collect its state, review and error flows. Each ReviewState emission redraws the
 * form, any review emission dismisses the dialog, and non-null errors go to the activity-scoped
 * SharedViewModel. The view models are set in onCreate and the binding in onCreateView, and
 * onViewCreated needs both before it starts collecting and calls viewModel.initialize().
 */
package app.teldetec.listener

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import base.BaseDialogFragment
import co.torravel.ikarian.R
import co.torravel.nutrium.teldetec.ui.TeldeTecViewModel
import co.torravel.nutrium.util.shared.SharedViewModel
import databinding.DialogProfessionalReviewBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class TeldeTecDialog : BaseDialogFragment() {
    /**
     * Builds both the fragment-scoped and the activity-scoped view model, so it must be injected
     * before onCreate reads it.
     */
    @Inject lateinit var viewModelProvider: ViewModelProvider.Factory

    /**
     * Set in onCreateView; every later binding!! assumes that call has happened and throws
     * otherwise.
     */
    var binding: DialogProfessionalReviewBinding? = null

    lateinit var viewModel: TeldeTecViewModel
    lateinit var sharedViewModel: SharedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.NutriumTheme_TeldeTec,
        )
        // Scoped to this fragment's ViewModelStore, so this view model survives a configuration
        // change.
        viewModel = ViewModelProvider(this, viewModelProvider)[TeldeTecViewModel::class.java]
        // The activity scope lets other fragments of the same activity share this instance; it
        // shows the errors forwarded by handleError.
        sharedViewModel = ViewModelProvider(requireActivity(), viewModelProvider)[SharedViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            DialogProfessionalReviewBinding.inflate(
                /* inflater = */ layoutInflater,
                /* parent = */ container,
                /* attachToParent = */ false,
            )
        // Fails fast if the binding is null instead of returning no view.
        return requireNotNull(binding?.root)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.let { window ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Read once before the listener is set, so each inset pass adds the keyboard
                // height to the layout's own padding rather than to an already padded value; for
                // example, 16 px plus a 300 px keyboard gives 316, and the padding returns to 16
                // when the keyboard closes.
                val extraBottomPadding = binding!!.dialogTeldeTecScroll.paddingBottom
                // Drawing behind the system bars stops the window resizing for the keyboard, so
                // the IME inset is applied by hand below.
                WindowCompat.setDecorFitsSystemWindows(window, false)
                ViewCompat.setOnApplyWindowInsetsListener(binding!!.dialogTeldeTecScroll) { v, insets ->
                    val insetBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom

                    v.updatePadding(bottom = extraBottomPadding + insetBottom)
                    // The insets are returned as received, so child views still get them.
                    insets
                }
            } else {
                // Before Android 11 the window itself shrinks when the keyboard opens.
                window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
            }
        }

        with(binding!!.dialogTeldeTecToolbar) {
            setNavigationOnClickListener { dismiss() }
            // Returning false for any other item leaves it to default handling.
            setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.professional_review_send) {
                    viewModel.handleSendClicked()
                    true
                } else {
                    false
                }
            }
        }

        // The float rating is truncated, so a half step such as 3.5 is sent as 3; this listener
        // also fires when the bar is set in code.
        binding!!.dialogTeldeTecRatingBar.setOnRatingBarChangeListener { _, rating, _ ->
            viewModel.handleRatingChanged(rating.toInt())
        }

        // A null Editable is sent as an empty string, so the view model never gets null.
        binding!!.dialogTeldeTecCommentInput.addTextChangedListener(
            afterTextChanged = { text ->
                viewModel.handleCommentTextChanged(text?.toString() ?: "")
            },
        )

        binding!!.dialogTeldeTecAsAnonymous.setOnCheckedChangeListener { _, isChecked ->
            viewModel.sendAsAnonymous(isChecked)
        }

        // The collectors live on the view lifecycle, so they stop when the view is destroyed and
        // start again with a new view; each runs in its own child coroutine because collecting
        // these flows never completes.
        viewLifecycleOwner.lifecycleScope.launch {
            launch { handleError(error = viewModel.errorFlow) }
            launch { review(data = viewModel.reviewFlow) }
            launch { renderUI(state = viewModel.state) }
            // The observer tells the host of a sent review (key_review_submitted) and shows the finish dialog.
            launch { TeldeTecObserver(this@TeldeTecDialog).observeViewModel() }
        }

        viewModel.initialize()
    }

    private suspend fun handleError(error: SharedFlow<Throwable?>) {
        error.collect {
            // Null errors are skipped.
            it?.let { error -> sharedViewModel.showError(error) }
        }
    }

    private suspend fun review(data: SharedFlow<Unit>) {
        data.collect {
            // Every emission closes the dialog; the Unit value carries no data.
            dismiss()
        }
    }

    private suspend fun renderUI(state: StateFlow<ReviewState>) {
        state
            .collect { reviewState ->
                when (reviewState) {
                    is ReviewState.Rating -> {
                        // init runs before render, so the rating bar and avatar are already set
                        // when render compares against them.
                        binding!!.init(uiState = reviewState)
                        binding!!.render(uiState = reviewState)
                    }
                    ReviewState.IdleState -> {
                        // Idle has no data, so render gets null and locks the form.
                        binding!!.render(uiState = null)
                    }
                }
            }
    }

    private fun DialogProfessionalReviewBinding.init(uiState: ReviewState.Rating) {
        var ratingBar = dialogTeldeTecRatingBar

        // Setting the same value again would fire the rating listener and send handleRatingChanged
        // a value the state already holds.
        if (ratingBar.rating != uiState.rating.toFloat()) {
            ratingBar.rating = uiState.rating.toFloat()
        }

        // A null avatar leaves whatever image the view already shows.
        if (uiState.professionalAvatar != null) {
            dialogTeldeTecProfessionalAvatar.setImageDrawable(uiState.professionalAvatar)
        }
    }

    private fun DialogProfessionalReviewBinding.render(uiState: ReviewState.Rating?) {
        var rating = dialogTeldeTecRatingBar
        var ratingError = dialogTeldeTecRatingBarError
        var title = dialogTeldeTecProfessionalName
        var commentInputLayout = dialogTeldeTecComment
        val commentInput = dialogTeldeTecCommentInput
        val anonymous = dialogTeldeTecAsAnonymous
        val reviewAsAnonymousInfo = dialogTeldeTecReviewAsAnonymousInfo
        val sendButton = dialogTeldeTecToolbar.menu.findItem(R.id.professional_review_send)

        if (uiState != null) {
            // Sending is possible only while a Rating state is shown.
            sendButton.isEnabled = true

            // Rating
            if (rating.rating != uiState.rating.toFloat()) {
                rating.isEnabled = true
                rating.rating = uiState.rating.toFloat()
            }

            // Rating error
            ratingError.run {
                // Gone rather than invisible, so the error takes no space while the rating is
                // valid.
                if (uiState.invalidRate) {
                    isVisible = true
                } else {
                    isGone = true
                }
            }

            // Title
            title.text = uiState.title

            // Comment
            commentInputLayout.error =
                if (uiState.invalidCommentText) {
                    // invalidCommentText becomes true when createReviewResult runs with
                    // sendAsAnonymous false.
                    getString(R.string.professional_review_empty_comment_message)
                } else {
                    null
                }

            // Runs on every state and fires the text watcher again with the same text; setText
            // also moves the cursor to the start, so the next line moves it to the end, for
            // example back to index 2 after typing "ab".
            commentInput.setText(uiState.commentText)
            commentInput.setSelection(commentInput.length())

            // Anonymous
            anonymous.isChecked = uiState.sendAsAnonymous
            // The anonymity hint is visible only while the box is checked.
            reviewAsAnonymousInfo.isVisible = uiState.sendAsAnonymous
        } else {
            sendButton.isEnabled = false
            // Clearing the input also fires the text watcher with an empty string.
            commentInput.setText("")
        }
    }
}
