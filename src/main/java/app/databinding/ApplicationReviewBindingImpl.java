/*
 * Binds the application review screen, where a review UI state and an observable form state drive
 * a rating bar, two text inputs, three buttons, several texts and a progress indicator. Setters
 * and observer callbacks only set bits in dirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits, then refreshes just the views whose bits are set. Typing flows
 * back through the two InverseBindingListener watchers, which write the text into the form state,
 * update its UI state flow and fire a property change that marks the matching input dirty again.
 * Button clicks return through onItemClick and invoke callbacks held by the review state.
 */
package app.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import adapters.TextBindingAdapter;
import view.listeners.ClickListener;
import kotlin.jvm.internal.Intrinsics;
import co.torravel.ikarian.R;
import co.torravel.nutrium.applicationreview.view.viewmodel.ApplicationReviewViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.core.text.HtmlCompat;
import app.review.ApplicationReviewUiState;
import kotlin.text.StringsKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ApplicationReviewBindingImpl extends ApplicationReviewBinding implements ClickListener.Callback {

    /** Click listeners, dispatched to {@link #onItemClick(int)} by source id. */
    public final ClickListener positiveClickListener;
    public final ClickListener negativeClickListener;
    public final ClickListener closeClickListener;
    /**
     * Kept in this class, not the superclass; the constructor takes it from binding slot 13.
     */
    public final CircularProgressIndicator progressIndicator;

    /**
     * The single instance that executeBindings attaches to commentInput; it writes that input's
     * text into the disliked field.
     */
    public TitleTextWatcher titleWatcher = new TitleTextWatcher();

    /** Pushes the text of the disliked comment input back into the view state. */
    public final class TitleTextWatcher implements InverseBindingListener {
        @Override
        public final void onChange() {
            // Nothing happens when no view state is bound or the text already equals the stored
            // value, so a rebind that writes the same text back does not loop into another update.
            final String textInputEditTextCommentInputgetTextString = TextBindingAdapter.getTextString(ApplicationReviewBindingImpl.this.commentInput);
            final ApplicationReviewViewModel.FormState viewState = ApplicationReviewBindingImpl.this.viewState;
            boolean viewStateJavaLangObjectNull = (viewState) != (null);
            if (viewStateJavaLangObjectNull) {
                if (!Intrinsics.areEqual(viewState.getDisliked(), textInputEditTextCommentInputgetTextString)) {
                    viewState.setDisliked(textInputEditTextCommentInputgetTextString);
                    // The loop reads the flow value again on every attempt, so a concurrent change
                    // between getValue and compareAndSet makes it build a new copy from the newer
                    // state instead of overwriting it; the fourth flag is whether the text is
                    // non-blank, so "  " gives false and "slow" gives true.
                    MutableStateFlow uiState = viewState.getUiStateFlow();
                    Object value;
                    // Retry until the enabled state is swapped in atomically
                    while (!uiState.compareAndSet(value = uiState.getValue(),
                            app.review.ApplicationReviewUiStates.copy((ApplicationReviewUiState) value, false, false, false,
                            !StringsKt.isBlank(textInputEditTextCommentInputgetTextString), false, false, 0, null, null,
                            null, 4087))) {
                    }
                    // The registration made in setViewState delivers property 13 to onFieldChange,
                    // which sets bit 0x4 so the next pass refreshes commentInput.
                    viewState.notifyPropertyChanged(13);
                }
            }
        }
    }
    /**
     * The single instance that executeBindings attaches to nameInput; it writes that input's text
     * into the liked field.
     */
    public DescriptionTextWatcher descriptionWatcher = new DescriptionTextWatcher();

    /** Pushes the text of the liked comment input back into the view state. */
    public final class DescriptionTextWatcher implements InverseBindingListener {
        @Override
        public final void onChange() {
            // Same guards as the other watcher: no view state, or text equal to the stored liked
            // value, means no write and no notification.
            final String textInputEditTextNameInputgetTextString = TextBindingAdapter.getTextString(ApplicationReviewBindingImpl.this.nameInput);
            final ApplicationReviewViewModel.FormState viewState = ApplicationReviewBindingImpl.this.viewState;
            boolean viewStateJavaLangObjectNull = (viewState) != (null);
            if (viewStateJavaLangObjectNull) {
                if (!Intrinsics.areEqual(viewState.getLiked(), textInputEditTextNameInputgetTextString)) {
                    viewState.setLiked(textInputEditTextNameInputgetTextString);
                    MutableStateFlow uiState = viewState.getUiStateFlow();
                    Object value;
                    // Retry until the enabled state is swapped in atomically
                    while (!uiState.compareAndSet(value = uiState.getValue(),
                            app.review.ApplicationReviewUiStates.copy((ApplicationReviewUiState) value, false, false, false,
                            !StringsKt.isBlank(textInputEditTextNameInputgetTextString), false, false, 0, null, null,
                            null, 4087))) {
                    }
                    // Property 21 becomes bit 0x8 in onFieldChange, which makes the next pass
                    // refresh nameInput.
                    viewState.notifyPropertyChanged(21);
                }
            }
        }
    }

    /**
     * Bit 0x1 means a new view state, 0x2 a new review, 0x4 a disliked change, 0x8 a liked change
     * and 0x10 a full rebind. The value starts with every bit set until the constructor's
     * invalidateAll narrows it to 0x10.
     */
    public long dirtyFlags = -1L;

    public ApplicationReviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects the layout's 14 bound views into an array whose slots the private constructor
        // casts and passes to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, null));
    }

    private ApplicationReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[1], (MaterialButton) bindings[12],
                (AppCompatTextView) bindings[9], (TextInputLayout) bindings[5], (TextInputEditText) bindings[6],
                (TextInputLayout) bindings[7], (TextInputEditText) bindings[8], (MaterialButton) bindings[11],
                (MaterialButton) bindings[10], (AppCompatRatingBar) bindings[4], (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2]);

        this.titleText.setTag(null);
        this.submitButton.setTag(null);
        this.descriptionText.setTag(null);
        this.commentLayout.setTag(null);
        this.commentInput.setTag(null);
        this.nameLayout.setTag(null);
        this.nameInput.setTag(null);
        this.cancelButton.setTag(null);
        this.saveButton.setTag(null);
        this.ratingBar.setTag(null);
        this.dateText.setTag(null);
        this.priceText.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressIndicator = (CircularProgressIndicator) bindings[13];
        this.progressIndicator.setTag(null);
        // Stores this binding on the root under the data binding tag, so later lookups of the
        // root's binding return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Listeners
        this.positiveClickListener = new ClickListener(this, 1);
        this.negativeClickListener = new ClickListener(this, 2);
        this.closeClickListener = new ClickListener(this, 3);

        // Sets only the 0x10 bit and schedules the first pass, which applies every view and
        // attaches the listeners and watchers.
        invalidateAll();
    }

    @Override
    public final void setViewState(ApplicationReviewViewModel.FormState value) {
        // Moves the observer in slot 0 to the new form state so its property changes reach
        // onFieldChange; bit 0x1 then refreshes both inputs from the new state.
        updateRegistration(0, value);
        this.viewState = value;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 28 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public final void setReview(ApplicationReviewUiState value) {
        // No observer is registered for the review, so changes inside it reach the views only when
        // setReview is called again; bit 0x2 refreshes every review-driven view.
        this.review = value;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int appBinding, Object value, int fieldId) {
        boolean variableParam = true;
        if (appBinding == 0) {
            ApplicationReviewViewModel.FormState viewState = (ApplicationReviewViewModel.FormState) value;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
            } else if (fieldId == 13) {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
            } else if (fieldId == 21) {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
            } else {
                variableParam = false;
            }
        } else {
            variableParam = false;
        }
        return variableParam;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reads and clears the bits under the same lock the setters use, so a bit set while this
        // pass runs is kept for the next pass instead of lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ApplicationReviewUiState review = this.review;
        ApplicationReviewViewModel.FormState viewState = this.viewState;
        // 0x12 selects the review bit 0x2 or the full-rebind bit 0x10; every review-derived value
        // and the main apply block below depend on it.
        long reviewDirtyFlags = dirtyFlags & 0x12L;
        String positiveButtonText;
        String negativeButtonText;
        int titleVisibility;
        boolean isSubmitted;
        int flashMessageVisibility;
        boolean nextEnabled;
        int finishVisibility;
        String flashMessage;
        int likedExtraInfoVisibility;
        boolean isSubmitting;
        int progressVisibility;
        int rating;
        int dislikedExtraInfoVisibility;
        int ratingVisibility;
        String title;
        if (reviewDirtyFlags != 0L) {
            boolean requestDislikedExtraInfo;
            boolean showFlashMessage;
            boolean requestLikedExtraInfo;
            boolean showRating;
            if (review != null) {
                nextEnabled = review.getNextEnabled();
                requestDislikedExtraInfo = review.getRequestDislikedExtraInfo();
                rating = review.getRating();
                Context context = getRoot().getContext();
                // The title follows a fixed priority of submitted, then liked extra info, then
                // disliked extra info, else the rating title. A state that is both submitted and
                // requesting liked info gets the finish title.
                if (review.isSubmitted()) {
                    title = context.getString(co.torravel.nutrium.applicationreview.R$string.application_review_finish_title);
                } else if (review.getRequestLikedExtraInfo()) {
                    title = context.getString(co.torravel.nutrium.applicationreview.R$string.application_review_extra_info_liked_title);
                } else if (review.getRequestDislikedExtraInfo()) {
                    title = context.getString(co.torravel.nutrium.applicationreview.R$string.application_review_extra_info_disliked_title);
                } else {
                    title = context.getString(co.torravel.nutrium.applicationreview.R$string.application_review_rating_title);
                }
                isSubmitted = review.isSubmitted();
                showFlashMessage = review.getShowFlashMessage();
                isSubmitting = review.isSubmitting();
                requestLikedExtraInfo = review.getRequestLikedExtraInfo();
                showRating = review.getShowRating();
            } else {
                // A null review leaves every flag false and rating 0, so the rating views are
                // hidden, the buttons show the extra-info texts, save is disabled and the title is
                // empty.
                showRating = false;
                isSubmitting = false;
                requestLikedExtraInfo = false;
                nextEnabled = false;
                requestDislikedExtraInfo = false;
                title = null;
                isSubmitted = false;
                showFlashMessage = false;
                rating = 0;
            }
            // From here on the ORed bits live only in the local copy and record which side of each
            // condition was taken.
            if (reviewDirtyFlags != 0L) {
                if (requestDislikedExtraInfo) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                dirtyFlags |= isSubmitted ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                dirtyFlags |= showFlashMessage ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                if (isSubmitting) {
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                dirtyFlags |= requestLikedExtraInfo ? 0x1000000L : 0x800000L;
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                if (showRating) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x2000000L;
                }
            }
            dislikedExtraInfoVisibility = requestDislikedExtraInfo ? View.VISIBLE : View.GONE;
            // The flash text depends only on requestDislikedExtraInfo: the disliked flash when it
            // is true, otherwise the liked flash, even when no extra info is requested.
            // showFlashMessage alone decides whether titleText shows it.
            flashMessage = requestDislikedExtraInfo
                    ? this.titleText.getResources().getString(R.string.application_review_extra_info_disliked_flash)
                    : this.titleText.getResources().getString(R.string.application_review_extra_info_liked_flash);
            finishVisibility = isSubmitted ? View.VISIBLE : View.GONE;
            flashMessageVisibility = showFlashMessage ? View.VISIBLE : View.GONE;
            progressVisibility = isSubmitting ? View.VISIBLE : View.GONE;
            // The title and progress indicator swap, so while submitting the title is hidden and
            // the indicator shown.
            titleVisibility = isSubmitting ? View.GONE : View.VISIBLE;
            likedExtraInfoVisibility = requestLikedExtraInfo ? View.VISIBLE : View.GONE;
            ratingVisibility = showRating ? View.VISIBLE : View.GONE;
            // Both button texts switch on showRating, using the rating texts while rating and the
            // extra-info texts otherwise.
            negativeButtonText = this.cancelButton.getResources()
                    .getString(showRating ? R.string.application_review_rating_negative_button
                    : R.string.application_review_extra_info_negative_button);
            Resources saveButtonResources;
            int positiveButtonTextId;
            if (showRating) {
                saveButtonResources = this.saveButton.getResources();
                positiveButtonTextId = R.string.application_review_rating_positive_button;
            } else {
                saveButtonResources = this.saveButton.getResources();
                positiveButtonTextId = R.string.application_review_extra_info_positive_button;
            }
            positiveButtonText = saveButtonResources.getString(positiveButtonTextId);
        } else {
            // These defaults are never applied, because the apply block below is guarded by the
            // same 0x12 mask.
            positiveButtonText = null;
            negativeButtonText = null;
            isSubmitting = false;
            likedExtraInfoVisibility = 0;
            flashMessage = null;
            finishVisibility = 0;
            nextEnabled = false;
            flashMessageVisibility = 0;
            title = null;
            rating = 0;
            ratingVisibility = 0;
            dislikedExtraInfoVisibility = 0;
            isSubmitted = false;
            progressVisibility = 0;
            titleVisibility = 0;
        }
        String liked;
        String disliked;
        // 0x1d covers view state, disliked, liked and full rebind. liked is read for 0x19 and
        // disliked for 0x15, so a change to one field does not rewrite the other input; a null
        // view state yields null for both.
        if ((dirtyFlags & 0x1dL) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L && viewState != null) {
                liked = viewState.getLiked();
            } else {
                liked = null;
            }
            disliked = (dirtyFlags & 0x15L) != 0L && viewState != null ? viewState.getDisliked() : null;
        } else {
            disliked = null;
            liked = null;
        }
        long buttonsDirtyFlags = dirtyFlags & 0x12L;
        int buttonsVisibility;
        if (buttonsDirtyFlags != 0L) {
            // The buttons are hidden while submitting as well as once submitted
            if (isSubmitting) {
                // The override happens after finishVisibility was computed, so submitButton and
                // descriptionText still follow the review's own submitted flag.
                isSubmitted = true;
            }
            if (buttonsDirtyFlags != 0L) {
                dirtyFlags |= isSubmitted ? 0x400000L : 0x200000L;
            }
            buttonsVisibility = isSubmitted ? View.GONE : View.VISIBLE;
        } else {
            buttonsVisibility = 0;
        }
        if ((dirtyFlags & 0x12L) != 0L) {
            // titleText shows the flash message and priceText the title, as the code assigns them.
            TextBindingAdapter.setText(this.titleText, flashMessage);
            this.titleText.setVisibility(flashMessageVisibility);
            this.submitButton.setVisibility(finishVisibility);
            this.descriptionText.setVisibility(finishVisibility);
            this.commentLayout.setVisibility(dislikedExtraInfoVisibility);
            this.nameLayout.setVisibility(likedExtraInfoVisibility);
            TextBindingAdapter.setText(this.cancelButton, negativeButtonText);
            this.cancelButton.setVisibility(buttonsVisibility);
            this.saveButton.setEnabled(nextEnabled);
            TextBindingAdapter.setText(this.saveButton, positiveButtonText);
            this.saveButton.setVisibility(buttonsVisibility);
            RatingBar ratingBar = this.ratingBar;
            float appCompatRatingBarRating = rating;
            // setRating is called only when the value differs, so an equal rating is not
            // reapplied; the int becomes a float, for example 4 becomes 4.0.
            if (ratingBar.getRating() != appCompatRatingBarRating) {
                ratingBar.setRating(appCompatRatingBarRating);
            }
            this.ratingBar.setVisibility(ratingVisibility);
            this.dateText.setVisibility(ratingVisibility);
            // The title is parsed as HTML in legacy mode, so markup in the string resource is
            // rendered; a null title clears the text.
            this.priceText.setText(title != null ? HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY) : null);
            this.priceText.setVisibility(titleVisibility);
            this.progressIndicator.setIndeterminate(isSubmitting);
            this.progressIndicator.setVisibility(progressVisibility);
        }
        // Listeners are attached only on the first binding pass
        if ((0x10L & dirtyFlags) != 0L) {
            // 0x10 is set only by invalidateAll, so any later invalidateAll sets these listeners
            // and watchers again.
            this.submitButton.setOnClickListener(this.closeClickListener);
            TextBindingAdapter.setTextWatcher(this.commentInput, titleWatcher);
            TextBindingAdapter.setTextWatcher(this.nameInput, descriptionWatcher);
            this.cancelButton.setOnClickListener(this.negativeClickListener);
            this.saveButton.setOnClickListener(this.positiveClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0L) {
            // Writes the stored disliked text into commentInput for the view state, disliked or
            // full-rebind bit; a null view state writes null.
            TextBindingAdapter.setText(this.commentInput, disliked);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            TextBindingAdapter.setText(this.nameInput, liked);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one set after the last pass started.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than adding to them, and 0x10 alone is enough because every
            // mask tested in executeBindings includes it.
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId) {
        // Ids match the constructor's listeners: 1 is the save button (onNext), 2 is cancel
        // (onCancel) and 3 is submit (onFinish). With no review bound or an unknown id, a click
        // does nothing.
        switch (sourceId) {
            case 1: {
                ApplicationReviewUiState finalDataValueReview = this.review;
                boolean finalDataValueReviewJavaLangObjectNull = finalDataValueReview != null;
                if (finalDataValueReviewJavaLangObjectNull) {
                    finalDataValueReview.getOnNext().invoke();
                }
                break;
            }
            case 2: {
                final ApplicationReviewUiState finalDataValueReview2 = this.review;
                boolean finalDataValueReviewJavaLangObjectNull = finalDataValueReview2 != null;
                if (finalDataValueReviewJavaLangObjectNull) {
                    finalDataValueReview2.getOnCancel().invoke();
                }
                break;
            }
            case 3: {
                final ApplicationReviewUiState finalDataValueReview3 = this.review;
                boolean finalDataValueReviewJavaLangObjectNull = finalDataValueReview3 != null;
                if (finalDataValueReviewJavaLangObjectNull) {
                    finalDataValueReview3.getOnFinish().invoke();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setViewState((ApplicationReviewViewModel.FormState) variable);
        }
        else if (34 == variableId) {
            setReview((ApplicationReviewUiState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
