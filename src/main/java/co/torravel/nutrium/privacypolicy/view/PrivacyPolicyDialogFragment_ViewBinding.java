/*
 * View binding for the dialog fragment. The constructor finds the body text view and the back
 * button in the inflated layout, stores the text view into the fragment and hooks the button to
 * dismiss. unbind undoes both and may run only once; a second call throws because target is
 * already null.
 */
package co.torravel.nutrium.privacypolicy.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.torravel.ikarian.R;

public class PrivacyPolicyDialogFragment_ViewBinding implements Unbinder {
  public PrivacyPolicyDialogFragment target;

  public View viewBack;

  public PrivacyPolicyDialogFragment_ViewBinding(final PrivacyPolicyDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTermsView = Utils.findRequiredViewAsType(source, R.id.dialog_privacy_policy_tv_body, "field 'mTermsView'", TextView.class);
    // findRequiredView throws if the layout has no view with this id, naming the quoted method in
    // its message.
    view = Utils.findRequiredView(source, R.id.dialog_privacy_policy_b_back, "method 'dismiss'");
    viewBack = view;
    view.setOnClickListener(new PrivacyPolicyDialogFragment_ViewBinding$DismissClickListener(target));
  }

  @Override
  public final void unbind() {
    PrivacyPolicyDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTermsView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
