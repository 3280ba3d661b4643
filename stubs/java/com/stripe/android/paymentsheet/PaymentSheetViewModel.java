// Stands in for com.stripe.android.paymentsheet.PaymentSheetViewModel (stripe paymentsheet 20.2.0): holds the sheet's result, the Amount class the app's dispatchers name (app.callbacks2.UnitChangeObserver; 20.2.0 moved it to ui.core) and onPaymentFlowResult (app.dispatch2.EventHandler). No payment is confirmed here: a returned authentication flow ends unpaid (Failed with its error, else Canceled).
package com.stripe.android.paymentsheet;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.stripe.android.payments.PaymentFlowResult;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public final class PaymentSheetViewModel extends ViewModel {

    /** An amount in the currency's smallest unit (cents), as shown on the buy button. */
    public static final class Amount {
        public final long value;
        public final String currencyCode;

        public Amount(long value, String currencyCode) {
            this.value = value;
            this.currencyCode = currencyCode;
        }

        /** "Pay 12,34 €" style label of the buy button. */
        public String buildPayButtonLabel() {
            Currency currency = Currency.getInstance(currencyCode.toUpperCase(Locale.ROOT));
            NumberFormat format = NumberFormat.getCurrencyInstance();
            format.setCurrency(currency);
            int digits = Math.max(currency.getDefaultFractionDigits(), 0);
            return "Pay " + format.format(value / Math.pow(10, digits));
        }
    }

    /** The sheet's result; the activity closes with it. */
    public final MutableLiveData<PaymentSheetResult> paymentSheetResult = new MutableLiveData<>();

    /** An authentication flow (3DS, browser) returned: without a confirmed intent the payment ends unpaid. */
    public void onPaymentFlowResult(PaymentFlowResult.Unvalidated result) {
        if (result != null && result.getException() != null) {
            paymentSheetResult.setValue(new PaymentSheetResult.Failed(result.getException()));
        } else {
            paymentSheetResult.setValue(PaymentSheetResult.Canceled.INSTANCE);
        }
    }
}
