/*
 * Drives the application review dialog through one state flow that holds its visibility flags and
 * callbacks. The rating callback reveals the form and logs the chosen star. Submit sends the
 * rating and form texts through the repository and moves the state to loading, then to success or
 * error. Dismissals leave as a shared flow of booleans, true after the finish step.
 */
package co.torravel.nutrium.applicationreview.view.viewmodel

import analytics.EventProperties
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import co.torravel.nutrium.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.analytics.AnalyticsLogger
import app.applicationreview.ApplicationReviewRepository as ApplicationReviewManager
import app.review.ApplicationReviewUiState

@HiltViewModel
class ApplicationReviewViewModel @Inject constructor(
	private val applicationReviewManager: ApplicationReviewManager,
	private val analyticsService: AnalyticsLogger
) : BaseViewModel() {

	/**
	 * Read, not observed: the initial state copies it once at construction (0), while the rating
	 * callback and submit read the current field, so a view must set it before either runs.
	 */
	@JvmField var rating = 0

	@JvmField val mutableUiState: MutableStateFlow<ApplicationReviewUiState> = MutableStateFlow(
		ApplicationReviewUiState(
			false, false, false, false, true, false, false, rating,
			{ dismiss(false) },
			{
				// Besides showing the form, this swaps in onConfirm = submit, so confirming sends
				// the review instead of closing the dialog.
				mutableUiState.update { uiState ->
					uiState.copy(
						isFormVisible = true,
						isErrorVisible = false,
						isRatingVisible = true,
						isSuccessVisible = false,
						onCancel = { dismiss(false) },
						onConfirm = { submit() }
					)
				}

				// The current rating goes out as itemId, so a tap on star 4 logs itemId 4.
				analyticsService.logEvent(
					"select_star_rating",
					EventProperties(
						type = "app_review",
						format = null,
						itemId = rating,
						state = null
					)
				)
			},
			{ dismiss(true) },
			null
		)
	)
	/**
	 * With no replay or buffer, an emission made while nothing collects is dropped, so the view
	 * must be collecting events before a submit succeeds.
	 */
	private val mutableEvents = MutableSharedFlow<Unit>()
	private val mutableDismissFlow = MutableSharedFlow<Boolean>()

	val dismissFlow = mutableDismissFlow.asSharedFlow()

	val events = mutableEvents.asSharedFlow()
	val uiState = mutableUiState.asStateFlow()
	val formState = FormState()

	private fun startUpdates() {
		viewModelScope.launch { mutableEvents.emit(Unit) }
	}

	fun submit() {
		mutableUiState.update {
			it.copy(
				isFormVisible = false,
				isLoading = true,
				isErrorVisible = false,
				isSuccessVisible = false,
				isRetryVisible = false
			)
		}
		// The subscription joins disposables so it ends with the view model; both callbacks change
		// only the state flow, never the dialog directly.
		applicationReviewManager.createApplicationReview(rating, formState.liked, formState.disliked)
			.subscribe({
				// Two separate updates, so a collector may briefly see loading off before success
				// shows.
				mutableUiState.update { uiState ->
					uiState.copy(isLoading = false)
				}
				// The finish step: the thanks, whose button closes the dialog (onFinish).
				mutableUiState.update { uiState -> uiState.copy(isSuccessVisible = true) }
				startUpdates()
			}, {
				// The error object is kept in the state for the view to show.
				mutableUiState.update { uiState ->
					uiState.copy(isLoading = false, isErrorVisible = true, isRetryVisible = true).copy(error = it)
				}
				// A failed submit keeps the dialog open and shows the error state with retry.
			})
			.let(disposables::add)
	}

	/**
	 * emit suspends until collectors take the value, so it runs in viewModelScope; true reports a
	 * completed review, false a cancel.
	 */
	fun dismiss(isSuccessful: Boolean) {
		viewModelScope.launch {
			mutableDismissFlow.emit(isSuccessful)
		}
	}

	/**
	 * Inner so it reaches the view model's mutableUiState; liked and disliked start empty and are
	 * sent as they are on submit.
	 */
	inner class FormState : BaseObservable() {

		/** The dialog's state flow, for the data binding's text watchers (they swap in nextEnabled). */
		val uiStateFlow: MutableStateFlow<ApplicationReviewUiState>
			get() = mutableUiState

		@get:Bindable
		var liked: String = ""

		@get:Bindable
		var disliked: String = ""
	}
}
