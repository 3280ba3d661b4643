// Stands in for com.stripe.android.paymentsheet.flowcontroller.DefaultFlowController (stripe paymentsheet 20.2.0, where these members are named ...$paymentsheet_release): the result handlers the app's dispatchers call (app.callbacks5.ClickHandler, app.di.ActionDispatcher, app.callback.ActionRouter). Payments are not rebuilt: every flow ends unpaid (Failed with an error, else Canceled).
package com.stripe.android.paymentsheet.flowcontroller;

import com.stripe.android.googlepaylauncher.GooglePayLauncherResult;
import com.stripe.android.payments.PaymentFlowResult;
import com.stripe.android.paymentsheet.PaymentOptionCallback;
import com.stripe.android.paymentsheet.PaymentOptionResult;
import com.stripe.android.paymentsheet.PaymentSheetResult;
import com.stripe.android.paymentsheet.PaymentSheetResultCallback;
import com.stripe.android.paymentsheet.model.PaymentSelection;

public final class DefaultFlowController {

    private final PaymentOptionCallback paymentOptionCallback;
    private final PaymentSheetResultCallback paymentResultCallback;

    /** The payment method the customer chose (null when none). */
    public PaymentSelection paymentSelection;

    public DefaultFlowController(PaymentOptionCallback paymentOptionCallback, PaymentSheetResultCallback paymentResultCallback) {
        this.paymentOptionCallback = paymentOptionCallback;
        this.paymentResultCallback = paymentResultCallback;
    }

    /** The payment options sheet answered: a choice is kept; the option callback hears that no option is shown. */
    public final void onPaymentOptionResult$payments_core_release(PaymentOptionResult result) {
        if (result instanceof PaymentOptionResult.Succeeded) {
            paymentSelection = ((PaymentOptionResult.Succeeded) result).getPaymentSelection();
        }
        paymentOptionCallback.onPaymentOption(null);
    }

    /** An authentication flow returned: without a confirmed intent the payment is unpaid. */
    public final void onPaymentFlowResult$payments_core_release(PaymentFlowResult.Unvalidated result) {
        if (result != null && result.getException() != null) {
            paymentResultCallback.onPaymentSheetResult(new PaymentSheetResult.Failed(result.getException()));
        } else {
            paymentResultCallback.onPaymentSheetResult(PaymentSheetResult.Canceled.INSTANCE);
        }
    }

    /** Google Pay answered: an error fails the payment, anything else leaves it unpaid. */
    public final void onGooglePayResult$payments_core_release(GooglePayLauncherResult result) {
        if (result instanceof GooglePayLauncherResult.Error) {
            paymentResultCallback.onPaymentSheetResult(new PaymentSheetResult.Failed(((GooglePayLauncherResult.Error) result).getException()));
        } else {
            paymentResultCallback.onPaymentSheetResult(PaymentSheetResult.Canceled.INSTANCE);
        }
    }
}
