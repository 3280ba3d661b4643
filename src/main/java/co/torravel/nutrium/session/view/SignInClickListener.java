/*
 * Click listener on the sign-in button that calls SessionActivity.onSignIn, which hides the
 * keyboard and starts validation; its debouncing base class ignores rapid repeated taps.
 */
package co.torravel.nutrium.session.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SignInClickListener extends DebouncingOnClickListener {
  public final SessionActivity activity;

  public SignInClickListener(SessionActivity activity) {
    this.activity = activity;
  }

  @Override public final void doClick(View p0) {
    activity.onSignIn();
  }
}
