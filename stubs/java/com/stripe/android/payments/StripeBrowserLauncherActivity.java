// Stands in for com.stripe.android.payments.StripeBrowserLauncherActivity (stripe payments-core 20.2.0): the browser authentication step, with the browser-returned body (i; an R8-shrunk private lambda in the library) that app.callbacks3.TaskCallback calls: the activity finishes, handing on what the browser returned (an empty, unvalidated flow result when nothing came back).
package com.stripe.android.payments;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;

public final class StripeBrowserLauncherActivity extends AppCompatActivity {

    /** The browser returned. */
    public static void i(StripeBrowserLauncherActivity activity, ActivityResult result) {
        Intent data = result == null ? null : result.getData();
        activity.setResult(RESULT_OK, data != null ? data : new Intent());
        activity.finish();
    }
}
