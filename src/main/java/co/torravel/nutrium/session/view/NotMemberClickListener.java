/*
 * Click listener on the not-member link that calls SessionActivity.onNotMemberClick to show the
 * password reset dialog, debounced by its ButterKnife base class.
 */
package co.torravel.nutrium.session.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class NotMemberClickListener extends DebouncingOnClickListener {
  public final SessionActivity activity;

  public NotMemberClickListener(SessionActivity activity) {
    this.activity = activity;
  }

  @Override public final void doClick(View p0) {
    activity.onNotMemberClick();
  }
}
