package app.review

/**
 * Screen state for the review flow; the three callbacks are held as values, so two states with
 * different lambdas compare unequal even when every flag and the rating match.
 */
data class ApplicationReviewUiState(val showFlashMessage: Boolean,
                                    val isSubmitting: Boolean,
                                    val isSubmitted: Boolean,
                                    val nextEnabled: Boolean,
                                    val showRating: Boolean,
                                    val requestDislikedExtraInfo: Boolean,
                                    val requestLikedExtraInfo: Boolean,
                                    val rating: Int,
                                    val onCancel: () -> Unit,
                                    val onNext: () -> Unit,
                                    val onFinish: () -> Unit,
                                    val error: Throwable?)
