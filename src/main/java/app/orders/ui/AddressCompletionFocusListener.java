/*
 * Runs the address form's address-details validation when the watched field loses focus, so its
 * errors appear once the user leaves it.
 */
package app.orders.ui;

import android.view.View;

import co.torravel.nutrium.lanbero.view.LanbeRoAddressFragment;

public final class AddressCompletionFocusListener implements View.OnFocusChangeListener {

  public final LanbeRoAddressFragment fragment;

  public AddressCompletionFocusListener(LanbeRoAddressFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onFocusChange(View v, boolean hasFocus) {
    if (!hasFocus) {
      fragment.viewModel.form.validateAddressDetails();
    }
  }
}
