/*
 * Validates the address form's address when the watched view loses focus. Gaining focus does
 * nothing, so errors show only after the user leaves the field.
 */
package app.orders.ui;

import android.view.View;

import co.torravel.nutrium.lanbero.view.LanbeRoAddressFragment;

public final class AddressValidationFocusListener implements View.OnFocusChangeListener {

  public final LanbeRoAddressFragment fragment;

  public AddressValidationFocusListener(LanbeRoAddressFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onFocusChange(View v, boolean hasFocus) {
    if (!hasFocus) {
      fragment.viewModel.form.validateAddress();
    }
  }

}
