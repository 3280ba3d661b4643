package app.teldetec.listener

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.dialogs.AppAlertDialogBuilder
import co.torravel.ikarian.R
import co.torravel.ikarian.databinding.DialogTeldeTecFinishBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import utility.KeyboardAndLinks

class TeldeTecObserver(
    private val dialog: TeldeTecDialog
) {

    /**
     * Collection runs only while the dialog's view is at least STARTED; it is cancelled on STOP
     * and restarted on the next START, so each restart collects the current state again.
     */
    suspend fun observeViewModel() = dialog.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        observeScope()
    }

    private fun CoroutineScope.observeScope() {

        launch {
            // The binding is read per emission because collection only runs while the view exists;
            // the non-null assertion fails if a state arrives after the view is destroyed.
            dialog.viewModel.uiState.collect { state ->
                val binding = dialog.binding!!
                binding.progressIndicator.apply {
                    // The spinner is shown only for IdleState, so any other state hides it.
                    isVisible = state is ReviewState.IdleState
                    isIndeterminate = state is ReviewState.IdleState
                }
                // The form and the send menu item are tied to RatingState, so any other state
                // hides both.
                binding.dialogTeldeTecFormGroup.isVisible = state is ReviewState.RatingState
                if (state is ReviewState.RatingState) {
                    binding.professionalAvatar.setImageDrawable(state.professionalAvatar)
                    binding.title.text = state.title
                    binding.ratingBar.rating = state.rating.toFloat()
                    binding.sendAsAnonymousCheckBox.isChecked = state.sendAsAnonymous
                    // A null error clears the message, so a valid comment removes an earlier
                    // error.
                    binding.commentLayout.error =
                        if (state.invalidCommentText) dialog.getString(R.string.professional_review_dialog_comment_helper_min_char_required) else null
                    binding.dialogTeldeTecRatingBarError.isVisible = state.invalidRate
                    binding.sendAsAnonymousStatus.text = if (state.sendAsAnonymous) {
                        dialog.getString(R.string.professional_review_dialog_review_as_anonymous_status_on)
                    } else {
                        dialog.getString(R.string.professional_review_dialog_review_as_anonymous_status_off)
                    }
                }
                binding.toolbar.menu.findItem(R.id.menu_send).isVisible = state is ReviewState.RatingState
            }
        }

        launch {
            dialog.viewModel.dismissEvent.collect {
                dialog.dismiss()
            }
        }

        launch {
            dialog.viewModel.hideKeyboardEvent.collect {
                dialog.dialog?.currentFocus?.also { view ->
                    KeyboardAndLinks.hideKeyboard(dialog.requireContext(), view)
                }
            }
        }

        launch {
            dialog.viewModel.errorEvent.collect {
                dialog.sharedViewModel.showError(it)
            }
        }

        launch {
            dialog.viewModel.reviewSubmittedEvent.collect {
                // The fragment result is set before the finish dialog opens, so the listener
                // learns of the submission even if that dialog is never closed by its button.
                dialog.setFragmentResult("key_review_submitted", Bundle.EMPTY)
                showFinishDialog()
            }
        }
    }

    private fun showFinishDialog() {
        // The inflater is cloned with the finish theme so only this layout gets that style, not
        // the host dialog.
        val binding = DialogTeldeTecFinishBinding.inflate(
            LayoutInflater.from(dialog.context)
                .cloneInContext(
                    ContextThemeWrapper(
                        dialog.context,
                        R.style.NutriumTheme_TeldeTec_Finish
                    ),
                )
        )
        AppAlertDialogBuilder(dialog.requireContext(), 0)
            .setCancelable(true)
            .setView(binding.root)
            .create()
            .apply {
                binding.dialogTeldeTecFinishButton
                    .setOnClickListener { dismiss() }
            }.show()
    }
}
