package app.orders.ui;

import android.view.View;

import co.torravel.nutrium.lanbero.view.LanbeRoAddressFragment;

import com.stripe.android.view.CountryTextInputLayout;

/**
 * Switches on kind between the address form's city check and the country input's own handler.
 * target must match the kind.
 */
public final class CountryFocusListener implements View.OnFocusChangeListener {

  public final int kind;
  public final Object target;

  public CountryFocusListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  // kind 0 validates an address form field on focus loss; any other kind is the country input's own handler
  @Override public void onFocusChange(View v, boolean hasFocus) {
    switch (kind) {
      case 0: {
        LanbeRoAddressFragment fragment = (LanbeRoAddressFragment) target;
        if (!hasFocus) {
          // The city is validated only when the field loses focus.
          fragment.viewModel.form.validateCity();
        }
        return;
      }
      default:
        // Stripe's own focus handler is internal; its public counterpart: the country list opens
        // when the field gains focus.
        if (hasFocus) ((CountryTextInputLayout) target).getCountryAutocomplete().showDropDown();
        return;
    }
  }
}
