package app.orders.ui;

import android.view.View;

import co.torravel.nutrium.lanbero.view.LanbeRoAddressFragment;

import com.stripe.android.view.CvcEditText;

/**
 * Switches on kind between the address form's postal-code check and the CVC field's own handler.
 * target must match the kind.
 */
public final class CvcFocusListener implements View.OnFocusChangeListener {

  public final int kind;
  public final Object target;

  public CvcFocusListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  // kind 0 validates an address form field on focus loss; any other kind is the CVC field's own handler
  @Override public void onFocusChange(View v, boolean hasFocus) {
    switch (kind) {
      case 0: {
        LanbeRoAddressFragment fragment = (LanbeRoAddressFragment) target;
        if (!hasFocus) {
          // The postal code is validated only when the field loses focus.
          fragment.viewModel.form.validatePostalCode();
        }
        return;
      }
      default:
        // Stripe's own focus handler is internal; its public counterpart: a partly typed CVC shows
        // its error once the field loses focus.
        CvcEditText cvc = (CvcEditText) target;
        if (!hasFocus) cvc.setShouldShowError(cvc.length() > 0 && cvc.length() < 3);
        return;
    }
  }

}
