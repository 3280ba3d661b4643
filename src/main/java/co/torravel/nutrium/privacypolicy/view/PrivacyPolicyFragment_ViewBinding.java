/*
 * View binding for the embedded policy fragment. The constructor finds the body text view and the
 * accept and reject buttons in the inflated layout, stores the text view into the fragment, and
 * gives each button a listener that forwards to the matching fragment method. The button views are
 * kept in fields so unbind can remove their listeners. unbind may run only once, because it clears
 * target first and throws if target is already null.
 */
package co.torravel.nutrium.privacypolicy.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.torravel.ikarian.R;

public class PrivacyPolicyFragment_ViewBinding implements Unbinder {
  public PrivacyPolicyFragment target;

  public View viewAccept;

  public View viewReject;

  public PrivacyPolicyFragment_ViewBinding(final PrivacyPolicyFragment target, View source) {
    this.target = target;

    View view;
    target.mTermsView = Utils.findRequiredViewAsType(source, R.id.fragment_privacy_policy_tv_body, "field 'mTermsView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_privacy_policy_b_accept, "method 'onPrivacyPolicyAccepted'");
    viewAccept = view;
    view.setOnClickListener(new PrivacyPolicyFragment_ViewBinding$AcceptClickListener(target));
    view = Utils.findRequiredView(source, R.id.fragment_privacy_policy_b_reject, "method 'onPrivacyPolicyRejected'");
    viewReject = view;
    view.setOnClickListener(new PrivacyPolicyFragment_ViewBinding$RejectClickListener(target));
  }

  @Override
  public final void unbind() {
    PrivacyPolicyFragment target = this.target;
    // Clearing target first is what makes a second unbind fail here instead of touching views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTermsView = null;

    viewAccept.setOnClickListener(null);
    viewAccept = null;
    viewReject.setOnClickListener(null);
    viewReject = null;
  }
}
