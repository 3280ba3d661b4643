package app.orders.ui;

import android.view.View;

import co.torravel.nutrium.lanbero.view.LanbeRoAddressFragment;

import com.stripe.android.view.CardNumberEditText;

/**
 * One listener class covers two unrelated targets, selected by kind. target must match the kind or
 * the cast throws.
 */
public final class CardNumberFocusListener implements View.OnFocusChangeListener {

  public final int kind;
  public final Object target;

  public CardNumberFocusListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  // kind 0 validates an address form field on focus loss; any other kind is the card number field's own handler
  @Override public void onFocusChange(View v, boolean hasFocus) {
    switch (kind) {
      case 0: {
        LanbeRoAddressFragment fragment = (LanbeRoAddressFragment) target;
        if (!hasFocus) {
          // The name field is validated only when it loses focus, never while typing.
          fragment.viewModel.form.validateName();
        }
        return;
      }
      default:
        // Stripe's own focus handler is internal; its public counterpart: a partly typed number
        // shows its error once the field loses focus.
        CardNumberEditText cardNumber = (CardNumberEditText) target;
        if (!hasFocus && cardNumber.length() > 0) cardNumber.setShouldShowError(!cardNumber.isCardNumberValid());
        return;
    }
  }

}
