// Stands in for com.stripe.android.paymentsheet.BaseAddPaymentMethodFragment (stripe paymentsheet 20.2.0): the add-payment-method page, with the processing observer body (m; a private lambda in the library) that app.measurement.chart.FragmentChangeObserver calls.
package com.stripe.android.paymentsheet;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

public abstract class BaseAddPaymentMethodFragment extends Fragment {

    /** Whether a payment is being processed; the form takes no input meanwhile. */
    public final MutableLiveData<Boolean> processing = new MutableLiveData<>(false);

    /** The processing state changed: the page is enabled only while nothing is processed. */
    public static void m(BaseAddPaymentMethodFragment fragment, Boolean isProcessing) {
        boolean busy = Boolean.TRUE.equals(isProcessing);
        fragment.processing.setValue(busy);
        if (fragment.getView() != null) {
            fragment.getView().setEnabled(!busy);
        }
    }
}
