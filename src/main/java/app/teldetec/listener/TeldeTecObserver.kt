/*
 * Collects the review view model's flows while the dialog's view lifecycle is at least STARTED.
 * The state flow drives the progress indicator, form contents and send menu item. The other flows
 * dismiss the dialog, hide the keyboard, forward errors to the shared view model, or report a
 * submitted review and show a finish dialog. observeViewModel suspends until the view lifecycle is
 * destroyed, so it must be called from its own coroutine.
 */
package app.teldetec.listener

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import co.torravel.ikarian.R
import databinding.DialogTeldeTecFinishBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import utility.KeyboardAndLinks

class TeldeTecObserver(
    private val dialog: TeldeTecDialog
) {

    /**
     * On each return to STARTED, observeScope runs again and all five flows are collected anew;
     * they are cancelled whenever the lifecycle drops below STARTED.
     */
    suspend fun observeViewModel() = dialog.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        observeScope()
    }

    /**
     * Each collector gets its own child coroutine so that one collect that keeps suspending does
     * not block the others.
     */
    private fun CoroutineScope.observeScope() {

        launch {
            dialog.viewModel.state.collect { state ->
                val binding = dialog.binding!!
                binding.progressIndicator.apply {
                    // The spinner is shown and indeterminate only in IdleState.
                    isVisible = state is ReviewState.IdleState
                    isIndeterminate = state is ReviewState.IdleState
                }
                binding.dialogTeldeTecFormGroup.isVisible = state is ReviewState.Rating
                // Fields are filled only for Rating; in other states the form group is hidden and
                // keeps its last values.
                if (state is ReviewState.Rating) {
                    binding.dialogTeldeTecProfessionalAvatar.setImageDrawable(state.professionalAvatar)
                    binding.dialogTeldeTecProfessionalName.text = state.title
                    binding.dialogTeldeTecRatingBar.rating = state.rating.toFloat()
                    binding.dialogTeldeTecAsAnonymous.isChecked = state.sendAsAnonymous
                    // Setting null clears the error, which lets ReviewTextWatcher manage the
                    // helper text again.
                    binding.dialogTeldeTecComment.error =
                        if (state.invalidCommentText) dialog.getString(R.string.professional_review_dialog_comment_helper_min_char_required) else null
                    binding.dialogTeldeTecRatingBarError.isVisible = state.invalidRate
                    binding.dialogTeldeTecReviewAsAnonymousInfo.text = if (state.sendAsAnonymous) {
                        dialog.getString(R.string.professional_review_dialog_review_as_anonymous_status_on)
                    } else {
                        dialog.getString(R.string.professional_review_dialog_review_as_anonymous_status_off)
                    }
                }
                // The send action is offered only while rating.
                binding.dialogTeldeTecToolbar.menu.findItem(R.id.professional_review_send).isVisible = state is ReviewState.Rating
            }
        }

        launch {
            dialog.viewModel.dismissEventsFlow.collect {
                dialog.dismiss()
            }
        }

        launch {
            dialog.viewModel.navigateEventsFlow.collect {
                // The keyboard is hidden only if the dialog window has a focused view.
                dialog.dialog?.currentFocus?.also { view ->
                    KeyboardAndLinks.hideKeyboard(dialog.requireContext(), view)
                }
            }
        }

        launch {
            dialog.viewModel.errorFlow.collect {
                // Null emissions are ignored.
                it?.let { error -> dialog.sharedViewModel.showError(error) }
            }
        }

        launch {
            dialog.viewModel.reviewFlow.collect {
                // The fragment result is set before the finish dialog is shown, under a fixed key
                // with an empty bundle.
                dialog.setFragmentResult("key_review_submitted", Bundle.EMPTY)
                showFinishDialog()
            }
        }
    }

    private fun showFinishDialog() {
        // Inflating through a themed context makes the finish layout use its own style instead of
        // the review dialog's theme.
        val binding = DialogTeldeTecFinishBinding.inflate(
            LayoutInflater.from(dialog.context)
                .cloneInContext(
                    ContextThemeWrapper(
                        dialog.context,
                        R.style.NutriumTheme_TeldeTec_Finish
                    ),
                )
        )
        // A theme override of 0 leaves the builder on the context's default alert dialog theme.
        MaterialAlertDialogBuilder(dialog.requireContext(), 0)
            .setCancelable(true)
            .setView(binding.root)
            .create()
            .apply {
                // This button closes only the finish dialog; the review dialog itself is closed
                // through dismissEventsFlow.
                binding.dialogTeldeTecFinishButton
                    .setOnClickListener { dismiss() }
            }.show()
    }
}
