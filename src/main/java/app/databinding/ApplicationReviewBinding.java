/*
 * Declares the typed view holder for the application review dialog, exposing its title,
 * description, date and price texts, rating bar, name and comment inputs with their layouts, and
 * submit, cancel and save buttons as final fields. A concrete subclass receives the views and
 * implements the two abstract setters that store the form state and review state. Every inflate
 * and bind overload ends in the data binding library with the dialog_application_review layout id,
 * using the default binding component when the caller gives none.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import co.torravel.nutrium.applicationreview.view.viewmodel.ApplicationReviewViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.review.ApplicationReviewUiState;

public abstract class ApplicationReviewBinding extends ViewDataBinding {
    public static final int sNoId = 0;
    public final AppCompatTextView titleText;
    public final MaterialButton submitButton;
    public final AppCompatTextView descriptionText;
    public final TextInputLayout commentLayout;
    public final TextInputEditText commentInput;
    public final TextInputLayout nameLayout;
    public final TextInputEditText nameInput;
    public final MaterialButton cancelButton;
    public final MaterialButton saveButton;
    public final AppCompatRatingBar ratingBar;
    public final AppCompatTextView dateText;
    public final AppCompatTextView priceText;
    /**
     * Left unset by this constructor; the abstract setViewState is the entry point that fills it,
     * and review works the same way through setReview.
     */
    public ApplicationReviewViewModel.FormState viewState;
    public ApplicationReviewUiState review;

    public ApplicationReviewBinding(Object component, View view, AppCompatTextView titleText, MaterialButton submitButton, AppCompatTextView descriptionText, TextInputLayout commentLayout, TextInputEditText commentInput, TextInputLayout nameLayout, TextInputEditText nameInput, MaterialButton cancelButton, MaterialButton saveButton, AppCompatRatingBar ratingBar, AppCompatTextView dateText, AppCompatTextView priceText) {
        // The third argument tells ViewDataBinding how many observable local fields to track; this
        // binding registers one.
        super(component, view, 1);
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.descriptionText = descriptionText;
        this.commentLayout = commentLayout;
        this.commentInput = commentInput;
        this.nameLayout = nameLayout;
        this.nameInput = nameInput;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.ratingBar = ratingBar;
        this.dateText = dateText;
        this.priceText = priceText;
    }

    public abstract void setReview(ApplicationReviewUiState review);

    public abstract void setViewState(ApplicationReviewViewModel.FormState formState);

    /**
     * Uses DataBindingUtil's default component, so it behaves like the deprecated overload called
     * with that component.
     */
    public static ApplicationReviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ApplicationReviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates dialog_application_review under root; with attachToRoot false the caller must
        // add the returned binding's root view itself.
        return ViewDataBinding.<ApplicationReviewBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.dialog_application_review, root, attachToRoot, component);
    }

    public static ApplicationReviewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ApplicationReviewBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // No parent is given, so the inflated view stays detached and its root layout params are
        // not resolved against a container.
        return ViewDataBinding.<ApplicationReviewBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.dialog_application_review, null, false, component);
    }

    public static ApplicationReviewBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ApplicationReviewBinding bind(android.view.View view, Object component) {
        // Works only on a view inflated from dialog_application_review, since the library picks
        // the binding class by that layout id before the cast.
        return (ApplicationReviewBinding) bind(component, view, co.torravel.ikarian.R.layout.dialog_application_review);
    }
}
