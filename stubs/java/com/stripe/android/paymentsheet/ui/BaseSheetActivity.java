// Stands in for com.stripe.android.paymentsheet.ui.BaseSheetActivity (stripe paymentsheet 20.2.0): the base of the payment sheet activities, with the processing (k) and close-when-true (m) observer bodies the app's dispatchers (app.callbacks2.UnitChangeObserver, ActivityObserver) call; the library's own are private lambdas. Payments are not rebuilt: the sheets answer cancelled.
package com.stripe.android.paymentsheet.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

public abstract class BaseSheetActivity<ResultType> extends AppCompatActivity {

    /** Whether a payment is being processed; the sheet cannot be closed by the user meanwhile. */
    public final MutableLiveData<Boolean> processing = new MutableLiveData<>(false);

    /** The error message shown on the sheet (null when none). */
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>(null);

    /** Hands the result to the caller of the sheet (Activity result). */
    public abstract void setActivityResult(ResultType result);

    /** Sets the result and closes the sheet. */
    public final void closeSheet(ResultType result) {
        setActivityResult(result);
        finish();
    }

    public void clearErrorMessages() {
        errorMessage.setValue(null);
    }

    @Override
    public void onBackPressed() {
        // a sheet that is processing a payment stays open
        if (!Boolean.TRUE.equals(processing.getValue())) {
            super.onBackPressed();
        }
    }

    /** The processing state changed: the toolbar and the sheet's root stop taking clicks while processing. */
    public static void k(BaseSheetActivity<?> activity, Boolean isProcessing) {
        boolean busy = Boolean.TRUE.equals(isProcessing);
        activity.processing.setValue(busy);
        if (activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
            activity.getWindow().getDecorView().setClickable(!busy);
        }
    }

    /** The view model asked to close the sheet: it finishes when the value is true. */
    public static void m(BaseSheetActivity<?> activity, Boolean shouldFinish) {
        if (Boolean.TRUE.equals(shouldFinish)) {
            activity.finish();
        }
    }
}
