// Stands in for com.stripe.android.googlepaylauncher.StripeGooglePayActivity (stripe payments-core 20.2.0): Google Pay (play-services-wallet) is not served. It carries the result (j) and is-ready (i) bodies (R8-shrunk private lambdas in the library) that app.avatardialog.LiveDataObserver and app.shoppinglist.provider.MultiActionFunction call: a result finishes the activity, and Google Pay not being ready finishes it with an error.
package com.stripe.android.googlepaylauncher;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;

import org.json.JSONObject;

public final class StripeGooglePayActivity extends AppCompatActivity {

    /** The payment data request that would be shown once Google Pay is ready. */
    public JSONObject paymentDataRequest;

    /** Finishes with the Google Pay result. */
    public static void j(StripeGooglePayActivity activity, GooglePayLauncherResult result) {
        activity.setResult(RESULT_OK, new Intent().putExtra("extra_result", result));
        activity.finish();
    }

    /** The is-ready-to-pay check answered: when ready the request is kept for Google Pay, else the activity finishes with an error. */
    public static void i(StripeGooglePayActivity activity, JSONObject paymentDataRequest, Task<?> task) {
        boolean ready = task != null && task.isSuccessful() && Boolean.TRUE.equals(task.getResult());
        if (ready) {
            activity.paymentDataRequest = paymentDataRequest;
        } else {
            j(activity, new GooglePayLauncherResult.Error(new IllegalStateException("Google Pay is unavailable."), null, null, null));
        }
    }
}
