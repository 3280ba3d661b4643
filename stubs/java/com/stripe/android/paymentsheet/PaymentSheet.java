// Stands in for com.stripe.android.paymentsheet.PaymentSheet (stripe paymentsheet 20.2.0): the library's sheet builds its launcher from a Dagger component of stripe ui-core (Compose), which nothing serves. Payments are not rebuilt: presenting the sheet starts the (stand-in) PaymentSheetActivity for a result, which answers Canceled; the result, read by the library's PaymentSheetContract, goes to the callback. It carries the members the app calls: the Fragment constructor, presentWithPaymentIntent and Configuration.
package com.stripe.android.paymentsheet;

import android.content.Intent;
import android.content.res.ColorStateList;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

public final class PaymentSheet {

    private final Fragment fragment;
    private final ActivityResultLauncher<Intent> launcher;

    /** Registers the sheet's result with the fragment (before it is created, as the library does). */
    public PaymentSheet(Fragment fragment, PaymentSheetResultCallback callback) {
        this.fragment = fragment;
        this.launcher = fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> callback.onPaymentSheetResult(
                        new PaymentSheetContract().parseResult(result.getResultCode(), result.getData())));
    }

    /** Opens the sheet for the payment intent of this client secret. */
    public void presentWithPaymentIntent(String paymentIntentClientSecret, Configuration configuration) {
        launcher.launch(new Intent(fragment.requireContext(), PaymentSheetActivity.class)
                .putExtra("client_secret", paymentIntentClientSecret));
    }

    /** What the sheet shows: the merchant's name and the primary button's color. */
    public static final class Configuration {
        public final String merchantDisplayName;
        public final ColorStateList primaryButtonColor;

        public Configuration(String merchantDisplayName, Object customer, Object googlePay, ColorStateList primaryButtonColor) {
            this.merchantDisplayName = merchantDisplayName;
            this.primaryButtonColor = primaryButtonColor;
        }
    }
}
