// Stands in for com.stripe.android.paymentsheet.PaymentOptionsActivity (stripe paymentsheet 20.2.0): payments are not rebuilt, so choosing a payment option answers PaymentOptionResult.Canceled as soon as it starts. It carries the result (q) and continue-button (o) observer bodies (R8-shrunk private lambdas in the library) that app.avatardialog.ChartObserver and app.callbacks.LiveDataObserver call.
package com.stripe.android.paymentsheet;

import android.content.Intent;
import android.os.Bundle;

import com.stripe.android.paymentsheet.ui.BaseSheetActivity;
import com.stripe.android.paymentsheet.ui.PrimaryButton;

public final class PaymentOptionsActivity extends BaseSheetActivity<PaymentOptionResult> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // no payment method can be collected here
        closeSheet(new PaymentOptionResult.Canceled(null));
    }

    @Override
    public void setActivityResult(PaymentOptionResult result) {
        setResult(result.getResultCode(), new Intent().putExtras(result.toBundle()));
    }

    /** The view model's result: the sheet closes with it. */
    public static void q(PaymentOptionsActivity activity, PaymentOptionResult result) {
        activity.closeSheet(result);
    }

    /** The continue button follows whether a choice can be confirmed. */
    public static void o(PrimaryButton continueButton, Boolean enabled) {
        continueButton.setEnabled(Boolean.TRUE.equals(enabled));
    }
}
