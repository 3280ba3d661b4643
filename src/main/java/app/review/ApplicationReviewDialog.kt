/*
 * Shows a non-cancelable Material dialog holding a data-bound review form. The view is attached to
 * the AlertDialog and then driven by ApplicationReviewViewModel flows collected while the view
 * lifecycle is STARTED, which rebind the form, report errors through the activity-scoped
 * SharedViewModel, hide the keyboard and dismiss.
 */
package app.review

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.ApplicationReviewBinding
import co.torravel.ikarian.R
import co.torravel.nutrium.applicationreview.view.viewmodel.ApplicationReviewViewModel
import co.torravel.nutrium.util.shared.SharedViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import utility.KeyboardAndLinks

class ApplicationReviewDialog : base.BaseDialogFragment() {
	/**
	 * Must be set before onViewCreated, which builds both view models from it.
	 */
	lateinit var viewModelProvider: ViewModelProvider.Factory
	lateinit var binding: ApplicationReviewBinding
	lateinit var viewModel: ApplicationReviewViewModel
	lateinit var sharedViewModel: SharedViewModel
	/**
	 * Invoked in insertion order; the set ignores re-adding the same lambda instance.
	 */
	val onDismissCallbacks = LinkedHashSet<() -> Unit>()

	companion object {
		const val DEFAULT_VALUE = 0
	}

	override fun onCreateDialog(): Dialog {
		val builder = MaterialAlertDialogBuilder(requireContext(), R.style.NutriumTheme_ApplicationReview)
		// Back presses and outside touches cannot close it; here only dismissFlow does.
		isCancelable = false
		return builder.create()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = ApplicationReviewBinding.inflate(layoutInflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Without a dialog the fragment is embedded, so the view stays in its container.
		if (showsDialog) {
			(requireDialog() as AlertDialog).setView(view)
			dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
		}
		viewModel = viewModelProvider.create(ApplicationReviewViewModel::class.java)
		sharedViewModel = ViewModelProvider(requireActivity(), viewModelProvider).get(SharedViewModel::class.java)

		binding.viewState = viewModel.formState

		binding.executePendingBindings()

		binding.ratingBar.onRatingBarChangeListener = RatingChangeListener(this)

		viewLifecycleOwner.lifecycleScope.launch {
			// Collectors stop below STARTED and restart on return, re-collecting each flow.
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				launch {
					viewModel.uiState.collect { review ->
						binding.setReview(review)
						binding.executePendingBindings()
					}
				}
				launch {
					viewModel.dismissFlow.collect { dismissed ->
						if (dismissed) {
							for (callback in onDismissCallbacks) callback.invoke()
						}
						// Every emission closes the dialog; false only skips the callbacks.
						dismissInternal(false, false)
					}
				}
				launch {
					// Nulls are dropped and consecutive equal errors shown once, so rebinding the
					// same state does not repeat the message.
					viewModel.uiState.mapNotNull { it.error }.distinctUntilChanged().collect { sharedViewModel.showError(it) }
				}
				launch { viewModel.events.collect { KeyboardAndLinks.hideKeyboard(requireContext(), dialog?.currentFocus) } }
			}
		}
	}
}
