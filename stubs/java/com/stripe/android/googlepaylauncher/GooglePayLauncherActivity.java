// Stands in for com.stripe.android.googlepaylauncher.GooglePayLauncherActivity (stripe payments-core 20.2.0): Google Pay (play-services-wallet) is not served, so the activity answers Failed as soon as it starts; i is the result body (an R8-shrunk private lambda in the library) that app.measurement.chart.ActivityChangeObserver calls: it finishes with the result.
package com.stripe.android.googlepaylauncher;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public final class GooglePayLauncherActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        i(this, new GooglePayLauncher.Result.Failed(new IllegalStateException("Google Pay is not available.")));
    }

    /** Finishes with the Google Pay result. */
    public static void i(GooglePayLauncherActivity activity, GooglePayLauncher.Result result) {
        activity.setResult(RESULT_OK, new Intent().putExtra("extra_result", result));
        activity.finish();
    }
}
