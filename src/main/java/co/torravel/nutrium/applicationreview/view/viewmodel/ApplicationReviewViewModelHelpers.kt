package co.torravel.nutrium.applicationreview.view.viewmodel

import analytics.EventProperties
import app.review.ApplicationReviewUiState

/**
 * The review dialog's state changed by what the dialog shows: the rating stars, the liked or
 * disliked form (by the rating: four stars or more ask what was liked), the progress while the
 * review is sent, the error and the thanks. Arguments left out keep their value.
 */
fun ApplicationReviewUiState.copy(
    isFormVisible: Boolean = requestLikedExtraInfo || requestDislikedExtraInfo,
    isErrorVisible: Boolean = error != null,
    isRatingVisible: Boolean = showRating,
    isSuccessVisible: Boolean = isSubmitted,
    isLoading: Boolean = isSubmitting,
    isRetryVisible: Boolean = showFlashMessage,
    onCancel: () -> Unit = this.onCancel,
    onConfirm: () -> Unit = this.onNext,
): ApplicationReviewUiState = copy(
    showFlashMessage = isRetryVisible || (isFormVisible && !isErrorVisible),
    isSubmitting = isLoading,
    isSubmitted = isSuccessVisible,
    nextEnabled = rating > 0 && !isLoading,
    showRating = isRatingVisible,
    requestDislikedExtraInfo = isFormVisible && rating in 1..3,
    requestLikedExtraInfo = isFormVisible && rating >= 4,
    onCancel = onCancel,
    onNext = onConfirm,
    error = if (isErrorVisible) error else null,
)

/** Analytics properties by their meaning: the event's type, its format, the item and its state. */
fun EventProperties(type: String, format: String?, itemId: Int, state: String?): EventProperties<Int> =
    EventProperties<Int>(type, format, itemId, state)
