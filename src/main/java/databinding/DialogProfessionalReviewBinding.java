// Generated-style view binding for layout/dialog_professional_review.xml
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.torravel.ikarian.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the TeldeTec dialog: toolbar with the send action, the professional, the rating, the
 * comment and the anonymous switch.
 */
public final class DialogProfessionalReviewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; its type is LinearLayout because
   * bind casts the root to that.
   */
  private final LinearLayout rootView;

  /**
   * Each public field below is one view that bind finds by its id, and none is null in a binding
   * made by bind, since bind throws instead of constructing with an absent view.
   */
  public final MaterialCheckBox dialogTeldeTecAsAnonymous;

  public final TextInputLayout dialogTeldeTecComment;

  public final TextInputEditText dialogTeldeTecCommentInput;

  public final LinearLayout dialogTeldeTecFormGroup;

  public final ImageView dialogTeldeTecProfessionalAvatar;

  public final TextView dialogTeldeTecProfessionalName;

  public final RatingBar dialogTeldeTecRatingBar;

  public final TextView dialogTeldeTecRatingBarError;

  public final TextView dialogTeldeTecReviewAsAnonymousInfo;

  public final NestedScrollView dialogTeldeTecScroll;

  public final MaterialToolbar dialogTeldeTecToolbar;

  /**
   * Bound from id progress_indicator, the only view here whose id lacks the dialog_telde_tec
   * prefix.
   */
  public final CircularProgressIndicator progressIndicator;

  /**
   * Private, so instances come only from bind, which has already checked every view; the
   * constructor stores its arguments without checks.
   */
  private DialogProfessionalReviewBinding(LinearLayout rootView,
      MaterialCheckBox dialogTeldeTecAsAnonymous, TextInputLayout dialogTeldeTecComment,
      TextInputEditText dialogTeldeTecCommentInput, LinearLayout dialogTeldeTecFormGroup,
      ImageView dialogTeldeTecProfessionalAvatar, TextView dialogTeldeTecProfessionalName,
      RatingBar dialogTeldeTecRatingBar, TextView dialogTeldeTecRatingBarError,
      TextView dialogTeldeTecReviewAsAnonymousInfo, NestedScrollView dialogTeldeTecScroll,
      MaterialToolbar dialogTeldeTecToolbar, CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.dialogTeldeTecAsAnonymous = dialogTeldeTecAsAnonymous;
    this.dialogTeldeTecComment = dialogTeldeTecComment;
    this.dialogTeldeTecCommentInput = dialogTeldeTecCommentInput;
    this.dialogTeldeTecFormGroup = dialogTeldeTecFormGroup;
    this.dialogTeldeTecProfessionalAvatar = dialogTeldeTecProfessionalAvatar;
    this.dialogTeldeTecProfessionalName = dialogTeldeTecProfessionalName;
    this.dialogTeldeTecRatingBar = dialogTeldeTecRatingBar;
    this.dialogTeldeTecRatingBarError = dialogTeldeTecRatingBarError;
    this.dialogTeldeTecReviewAsAnonymousInfo = dialogTeldeTecReviewAsAnonymousInfo;
    this.dialogTeldeTecScroll = dialogTeldeTecScroll;
    this.dialogTeldeTecToolbar = dialogTeldeTecToolbar;
    this.progressIndicator = progressIndicator;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, so the root gets no layout params from a
   * parent.
   */
  public static DialogProfessionalReviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and adds the root by hand afterwards, so bind
   * receives the layout's own root while a given parent still supplies layout params; passing true
   * with a null parent throws a NullPointerException at addView.
   */
  public static DialogProfessionalReviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_professional_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is declared outside the labelled block so that, after a break, it still holds the id whose
   * lookup failed, and the error names the first absent view in this fixed order.
   */
  public static DialogProfessionalReviewBinding bind(View rootView) {
    int id;
    // For example, if the layout has no dialog_telde_tec_rating_bar, the first six lookups succeed
    // and id is set to the rating bar's id. The lookup returns null, the break skips the return,
    // and the exception below names that id.
    missingId: {
      id = R.id.dialog_telde_tec_as_anonymous;
      MaterialCheckBox dialogTeldeTecAsAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (dialogTeldeTecAsAnonymous == null) {
        break missingId;
      }
      id = R.id.dialog_telde_tec_comment;
      TextInputLayout dialogTeldeTecComment = ViewBindings.findChildViewById(rootView, id);
      if (dialogTeldeTecComment == null) {
        break missingId;
      }
      id = R.id.dialog_telde_tec_comment_input;
      TextInputEditText dialogTeldeTecCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (dialogTeldeTecCommentInput == null) {
        break missingId;
      }
      id = R.id.dialog_telde_tec_form_group;
      LinearLayout dialogTeldeTecFormGroup = ViewBindings.findChildViewById(rootView, id);
      if (dialogTeldeTecFormGroup == null) {
        break missingId;
      }
      id = R.id.dialog_telde_tec_professional_avatar;
      ImageView dialogTeldeTecProfessionalAvatar = ViewBindings.findChildViewById(rootView, id);
      if (dialogTeldeTecProfessionalAvatar == null) {
        break missingId;
      }
      id = R.id.dialog_telde_tec_professional_name;
      TextView dialogTeldeTecProfessionalName = ViewBindings.findChildViewById(rootView, id);
      if (dialogTeldeTecProfessionalName == null) {
        break missingId;
      }
      id = R.id.dialog_telde_tec_rating_bar;
      RatingBar dialogTeldeTecRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogTeldeTecRatingBar == null) {
        break missingId;
      }
      id = R.id.dialog_telde_tec_rating_bar_error;
      TextView dialogTeldeTecRatingBarError = ViewBindings.findChildViewById(rootView, id);
      if (dialogTeldeTecRatingBarError == null) {
        break missingId;
      }
      id = R.id.dialog_telde_tec_review_as_anonymous_info;
      TextView dialogTeldeTecReviewAsAnonymousInfo = ViewBindings.findChildViewById(rootView, id);
      if (dialogTeldeTecReviewAsAnonymousInfo == null) {
        break missingId;
      }
      id = R.id.dialog_telde_tec_scroll;
      NestedScrollView dialogTeldeTecScroll = ViewBindings.findChildViewById(rootView, id);
      if (dialogTeldeTecScroll == null) {
        break missingId;
      }
      id = R.id.dialog_telde_tec_toolbar;
      MaterialToolbar dialogTeldeTecToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dialogTeldeTecToolbar == null) {
        break missingId;
      }
      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }
      // The cast throws ClassCastException when the layout root is not a LinearLayout, even when
      // every child was found.
      return new DialogProfessionalReviewBinding((LinearLayout) rootView, dialogTeldeTecAsAnonymous,
          dialogTeldeTecComment, dialogTeldeTecCommentInput, dialogTeldeTecFormGroup,
          dialogTeldeTecProfessionalAvatar, dialogTeldeTecProfessionalName, dialogTeldeTecRatingBar,
          dialogTeldeTecRatingBarError, dialogTeldeTecReviewAsAnonymousInfo, dialogTeldeTecScroll,
          dialogTeldeTecToolbar, progressIndicator);
    }
    // Reached only through a break; getResourceName turns the int id into its full
    // package:type/entry name, and throws Resources.NotFoundException for an id these resources do
    // not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
