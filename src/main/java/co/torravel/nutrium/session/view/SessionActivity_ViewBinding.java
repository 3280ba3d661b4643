/*
 * Connects SessionActivity's @BindView fields and @OnClick methods to the views of its layout. The
 * constructor looks up each view, stores it in the activity and attaches one debounced listener
 * per click method, keeping the clicked views in fields so that unbind can detach them. unbind
 * undoes all of this and may run only once. Every lookup requires its view, so each id here must
 * exist in the layout SessionActivity inflates.
 */
package co.torravel.nutrium.session.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.torravel.ikarian.R;

public class SessionActivity_ViewBinding implements Unbinder {
  public SessionActivity target;

  public View view2131427432;

  public View view2131427442;

  public View view2131427423;

  public View view2131427429;

  public SessionActivity_ViewBinding(final SessionActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, fails with an IllegalStateException that quotes
    // the description string.
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.activity_account_session_et_email, "field 'mEtEmail'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.activity_account_session_et_password, "field 'mEtPassword'", EditText.class);
    target.mBaseView = Utils.findRequiredView(source, R.id.activity_account_session_sv_base, "field 'mBaseView'");
    target.mLoginView = Utils.findRequiredViewAsType(source, R.id.activity_account_session_cl_center, "field 'mLoginView'", ConstraintLayout.class);
    target.mProfessionalSelectLoginView = Utils.findRequiredViewAsType(source, R.id.activity_account_professional_select_login_cl_main, "field 'mProfessionalSelectLoginView'", ConstraintLayout.class);
    target.mProfessionalSelectLoginTitle = Utils.findRequiredViewAsType(source, R.id.activity_account_professional_select_login_tv_title, "field 'mProfessionalSelectLoginTitle'", TextView.class);
    // The button is kept in view2131427432 so unbind can remove its listener; the other three
    // clickable views each follow the same pattern with their own field.
    view = Utils.findRequiredView(source, R.id.activity_account_session_btn_sign_in, "method 'onSignIn'");
    view2131427432 = view;
    view.setOnClickListener(new SignInClickListener(target));
    view = Utils.findRequiredView(source, R.id.activity_account_session_tv_not_member, "method 'onNotMemberClick'");
    view2131427442 = view;
    view.setOnClickListener(new NotMemberClickListener(target));
    view = Utils.findRequiredView(source, R.id.activity_account_professional_select_login_bt_test_patient, "method 'loginAsPatient'");
    view2131427423 = view;
    view.setOnClickListener(new LoginAsPatientClickListener(target));
    view = Utils.findRequiredView(source, R.id.activity_account_professional_select_login_tv_continue_as_professional, "method 'loginAsProfessional'");
    view2131427429 = view;
    view.setOnClickListener(new LoginAsProfessionalClickListener(target));
  }

  @Override
  public final void unbind() {
    SessionActivity target = this.target;
    // target also marks whether the bindings are live: it is nulled here, so a second unbind finds
    // it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtEmail = null;
    target.mEtPassword = null;
    target.mBaseView = null;
    target.mLoginView = null;
    target.mProfessionalSelectLoginView = null;
    target.mProfessionalSelectLoginTitle = null;

    // Removing the listeners drops the views' references to the activity that those listeners
    // hold.
    view2131427432.setOnClickListener(null);
    view2131427432 = null;
    view2131427442.setOnClickListener(null);
    view2131427442 = null;
    view2131427423.setOnClickListener(null);
    view2131427423 = null;
    view2131427429.setOnClickListener(null);
    view2131427429 = null;
  }
}
