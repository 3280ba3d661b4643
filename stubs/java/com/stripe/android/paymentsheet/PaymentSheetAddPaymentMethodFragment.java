// Stands in for com.stripe.android.paymentsheet.PaymentSheetAddPaymentMethodFragment (stripe paymentsheet 20.2.0): the payment sheet's add page, with the Google Pay click (r), selection (q) and processing (s) bodies (R8-shrunk private lambdas in the library) that the app's dispatchers call. Google Pay is unavailable: choosing it closes the sheet unpaid.
package com.stripe.android.paymentsheet;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.stripe.android.paymentsheet.model.PaymentSelection;
import com.stripe.android.paymentsheet.ui.GooglePayButton;

public final class PaymentSheetAddPaymentMethodFragment extends BaseAddPaymentMethodFragment {

    /** The selected payment method (null when none). */
    public final MutableLiveData<PaymentSelection> selection = new MutableLiveData<>(null);

    /** The Google Pay button was clicked: Google Pay becomes the selection. */
    public static void r(PaymentSheetAddPaymentMethodFragment fragment, View view) {
        q(fragment, PaymentSelection.GooglePay.INSTANCE);
    }

    /** The selection changed; Google Pay would check out at once, and as it is unavailable the sheet closes unpaid. */
    public static void q(PaymentSheetAddPaymentMethodFragment fragment, PaymentSelection paymentSelection) {
        fragment.selection.setValue(paymentSelection);
        FragmentActivity activity = fragment.getActivity();
        if (paymentSelection instanceof PaymentSelection.GooglePay && activity instanceof PaymentSheetActivity) {
            ((PaymentSheetActivity) activity).closeSheet(PaymentSheetResult.Canceled.INSTANCE);
        }
    }

    /** The Google Pay button takes no clicks while a payment is processed. */
    public static void s(GooglePayButton googlePayButton, Boolean isProcessing) {
        googlePayButton.setEnabled(!Boolean.TRUE.equals(isProcessing));
    }
}
