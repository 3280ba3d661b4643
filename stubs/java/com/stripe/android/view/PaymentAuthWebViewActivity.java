// Stands in for com.stripe.android.view.PaymentAuthWebViewActivity (stripe payments-core 20.2.0): the web authentication page, with the page-loading body (i; an R8-shrunk private lambda in the library) that app.callbacks2.ViewModelChangeObserver calls.
package com.stripe.android.view;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

public final class PaymentAuthWebViewActivity extends AppCompatActivity {

    /** Whether the progress indicator shows (until the page has loaded). */
    public final MutableLiveData<Boolean> progressVisible = new MutableLiveData<>(true);

    /** The page finished loading (true): the progress indicator goes. */
    public static void i(PaymentAuthWebViewActivity activity, Boolean pageLoaded) {
        activity.progressVisible.setValue(!Boolean.TRUE.equals(pageLoaded));
    }
}
