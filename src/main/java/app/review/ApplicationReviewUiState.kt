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
{

    companion object {
        /**
         * The Java callers' copy (the review dialog's rating listener): the state, then the ten values
         * a change can set (requestLikedExtraInfo and error have none), then a mask whose bit i set
         * keeps the state's own value of its i-th field in declaration order (0 showFlashMessage ...
         * 6 requestLikedExtraInfo, 7 rating, 8 onCancel, 9 onNext, 10 onFinish, 11 error).
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun copy(state: ApplicationReviewUiState, showFlashMessage: Boolean, isSubmitting: Boolean,
                 isSubmitted: Boolean, nextEnabled: Boolean, showRating: Boolean,
                 requestDislikedExtraInfo: Boolean, rating: Int, onCancel: Any?, onNext: Any?,
                 onFinish: Any?, mask: Int): ApplicationReviewUiState {
            fun keeps(bit: Int) = mask and (1 shl bit) != 0
            return state.copy(
                showFlashMessage = if (keeps(0)) state.showFlashMessage else showFlashMessage,
                isSubmitting = if (keeps(1)) state.isSubmitting else isSubmitting,
                isSubmitted = if (keeps(2)) state.isSubmitted else isSubmitted,
                nextEnabled = if (keeps(3)) state.nextEnabled else nextEnabled,
                showRating = if (keeps(4)) state.showRating else showRating,
                requestDislikedExtraInfo = if (keeps(5)) state.requestDislikedExtraInfo else requestDislikedExtraInfo,
                rating = if (keeps(7)) state.rating else rating,
                onCancel = if (keeps(8)) state.onCancel else onCancel as () -> Unit,
                onNext = if (keeps(9)) state.onNext else onNext as () -> Unit,
                onFinish = if (keeps(10)) state.onFinish else onFinish as () -> Unit,
            )
        }
    }
}
