/*
 * Click listener on the continue-as-professional link that calls
 * SessionActivity.loginAsProfessional; its ButterKnife base class ignores rapid repeated taps.
 */
package co.torravel.nutrium.session.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class LoginAsProfessionalClickListener extends DebouncingOnClickListener {
  public final SessionActivity activity;

  public LoginAsProfessionalClickListener(SessionActivity activity) {
    this.activity = activity;
  }

  @Override public final void doClick(View p0) {
    activity.loginAsProfessional();
  }
}
