/*
 * Click listener on the test-patient button that calls SessionActivity.loginAsPatient; its
 * ButterKnife debouncing base class ignores clicks that arrive before the previous one is handled.
 */
package co.torravel.nutrium.session.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class LoginAsPatientClickListener extends DebouncingOnClickListener {
  public final SessionActivity activity;

  public LoginAsPatientClickListener(SessionActivity activity) {
    this.activity = activity;
  }

  @Override public final void doClick(View p0) {
    activity.loginAsPatient();
  }
}
