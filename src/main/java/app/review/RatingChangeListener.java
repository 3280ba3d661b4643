/*
 * Feeds star-rating changes made by the user into the review view model. The rating is stored as a
 * whole number, and the UI state flow is replaced by a copy that carries the new rating.
 */
package app.review;

import android.widget.RatingBar;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

import co.torravel.nutrium.applicationreview.view.viewmodel.ApplicationReviewViewModel;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final ApplicationReviewDialog dialog;

    public RatingChangeListener(ApplicationReviewDialog applicationReviewDialog) {
        this.dialog = applicationReviewDialog;
    }

    @Override
    // android.widget.RatingBar.OnRatingBarChangeListener
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        ApplicationReviewDialog applicationReviewDialog = this.dialog;
        int defaultValue = ApplicationReviewDialog.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(applicationReviewDialog, "this$0");
        // Changes set from code arrive with fromUser false and are ignored, so restoring a rating
        // does not loop back into the state.
        if (fromUser) {
            ApplicationReviewViewModel applicationReviewViewModel = applicationReviewDialog.viewModel;
            // An uninitialized viewModel throws UninitializedPropertyAccessException inside the
            // call, so throw null is never reached.
            if (applicationReviewViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // The cast truncates: 3.5 stars becomes 3 and 0.5 becomes 0. A 0.5 rating therefore
            // leaves the flag computed from newRating > 0 false.
            int newRating = (int) rating;
            applicationReviewViewModel.rating = newRating;
            MutableStateFlow uiState = applicationReviewViewModel.mutableUiState;
            Object value;
            // Retry until the updated state is stored atomically
            while (!uiState.compareAndSet(value = uiState.getValue(), ApplicationReviewUiState.copy((ApplicationReviewUiState) value, false, false, false, newRating > 0, false, false, newRating, null, null, null, 3959))) {
            }
        }
    }
}
