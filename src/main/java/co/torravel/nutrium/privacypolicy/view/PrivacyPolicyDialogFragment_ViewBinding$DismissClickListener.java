/*
 * Click listener put on the dialog's back button by the view binding. Each click that the
 * debouncing base class lets through calls the fragment's dismiss().
 */
package co.torravel.nutrium.privacypolicy.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PrivacyPolicyDialogFragment_ViewBinding$DismissClickListener extends DebouncingOnClickListener {
  private final PrivacyPolicyDialogFragment fragment;

  public PrivacyPolicyDialogFragment_ViewBinding$DismissClickListener(PrivacyPolicyDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View p0) {
    this.fragment.dismiss();
  }
}
