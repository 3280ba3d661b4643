// Generated-style view binding for layout/dialog_professional_review_finish.xml
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.torravel.ikarian.R;

/**
 * The view shown once a TeldeTec review was sent: a message and a button that closes it.
 */
public final class DialogTeldeTecFinishBinding implements ViewBinding {
  /**
   * Root of the finish layout; bind casts the inflated root to LinearLayout, so the layout's root
   * must be one.
   */
  private final LinearLayout rootView;

  public final Button dialogTeldeTecFinishButton;

  private DialogTeldeTecFinishBinding(LinearLayout rootView, Button dialogTeldeTecFinishButton) {
    this.rootView = rootView;
    this.dialogTeldeTecFinishButton = dialogTeldeTecFinishButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogTeldeTecFinishBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogTeldeTecFinishBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so that the returned root is the layout's own, and adds it to the
    // parent by hand only when asked; attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_professional_review_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogTeldeTecFinishBinding bind(View rootView) {
    // Only one view is required, so no labelled block is needed: a null lookup throws right here
    // with the id's full resource name.
    int id = R.id.dialog_telde_tec_finish_button;
    Button dialogTeldeTecFinishButton = ViewBindings.findChildViewById(rootView, id);
    if (dialogTeldeTecFinishButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new DialogTeldeTecFinishBinding((LinearLayout) rootView, dialogTeldeTecFinishButton);
  }
}
