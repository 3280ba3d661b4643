// Stands in for com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity (stripe payments-core 20.2.0): Google Pay (play-services-wallet) is not served, so the activity answers Failed as soon as it starts; i is the result body (an R8-shrunk private lambda in the library) that app.callbacks3.ChangeObserver calls: it finishes with the result.
package com.stripe.android.googlepaylauncher;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public final class GooglePayPaymentMethodLauncherActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        i(this, new GooglePayPaymentMethodLauncher.Result.Failed(new IllegalStateException("Google Pay is not available."),
                GooglePayPaymentMethodLauncher.INTERNAL_ERROR));
    }

    /** Finishes with the Google Pay result. */
    public static void i(GooglePayPaymentMethodLauncherActivity activity, GooglePayPaymentMethodLauncher.Result result) {
        activity.setResult(RESULT_OK, new Intent().putExtra("extra_result", result));
        activity.finish();
    }
}
