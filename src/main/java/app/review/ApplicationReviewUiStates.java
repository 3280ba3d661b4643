package app.review;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Java-side copy of the review dialog's state for its data binding: bit i of mask set keeps the
 * state's own value of the i-th argument after the state (0 showFlashMessage, 1 isSubmitting,
 * 2 isSubmitted, 3 nextEnabled, 4 showRating, 5 requestDislikedExtraInfo, 6 rating, 7 onCancel,
 * 8 onNext, 9 onFinish); requestLikedExtraInfo and error are always kept, and so is a callback
 * given as null (the state's callbacks are never null).
 */
public final class ApplicationReviewUiStates {

    private ApplicationReviewUiStates() {
    }

    @SuppressWarnings("unchecked")
    public static ApplicationReviewUiState copy(ApplicationReviewUiState state, boolean showFlashMessage,
                                                boolean isSubmitting, boolean isSubmitted, boolean nextEnabled,
                                                boolean showRating, boolean requestDislikedExtraInfo, int rating,
                                                Object onCancel, Object onNext, Object onFinish, int mask) {
        return state.copy(
                (mask & 0x1) != 0 ? state.getShowFlashMessage() : showFlashMessage,
                (mask & 0x2) != 0 ? state.isSubmitting() : isSubmitting,
                (mask & 0x4) != 0 ? state.isSubmitted() : isSubmitted,
                (mask & 0x8) != 0 ? state.getNextEnabled() : nextEnabled,
                (mask & 0x10) != 0 ? state.getShowRating() : showRating,
                (mask & 0x20) != 0 ? state.getRequestDislikedExtraInfo() : requestDislikedExtraInfo,
                state.getRequestLikedExtraInfo(),
                (mask & 0x40) != 0 ? state.getRating() : rating,
                (mask & 0x80) != 0 || onCancel == null ? state.getOnCancel() : (Function0<Unit>) onCancel,
                (mask & 0x100) != 0 || onNext == null ? state.getOnNext() : (Function0<Unit>) onNext,
                (mask & 0x200) != 0 || onFinish == null ? state.getOnFinish() : (Function0<Unit>) onFinish,
                state.getError());
    }
}
