// Stands in for com.stripe.android.view.CardMultilineWidget (stripe payments-core 20.2.0): the card form, with the postal-code-changed body (f; an R8-shrunk private lambda in the library) that app.di.CallbackAdapter calls.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public final class CardMultilineWidget extends LinearLayout {

    /** The postal code entered. */
    public String postalCode = "";

    /** Whether a postal code must be entered. */
    public boolean postalCodeRequired;

    /** Whether the postal code field shows an error. */
    public boolean postalCodeError;

    public CardMultilineWidget(Context context) {
        super(context);
    }

    public CardMultilineWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The postal code changed: an empty required code is an error. */
    public static void f(CardMultilineWidget widget, String text) {
        widget.postalCode = text == null ? "" : text;
        widget.postalCodeError = widget.postalCodeRequired && widget.postalCode.trim().isEmpty();
    }
}
