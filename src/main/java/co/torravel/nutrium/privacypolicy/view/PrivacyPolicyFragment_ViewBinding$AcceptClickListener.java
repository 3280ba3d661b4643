/*
 * Click listener put on the accept button by the view binding. Each click that the debouncing base
 * class lets through calls the fragment's onPrivacyPolicyAccepted.
 */
package co.torravel.nutrium.privacypolicy.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PrivacyPolicyFragment_ViewBinding$AcceptClickListener extends DebouncingOnClickListener {
  private final PrivacyPolicyFragment fragment;

  public PrivacyPolicyFragment_ViewBinding$AcceptClickListener(PrivacyPolicyFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View p0) {
    this.fragment.onPrivacyPolicyAccepted();
  }
}
