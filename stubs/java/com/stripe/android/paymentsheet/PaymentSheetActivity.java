// Stands in for com.stripe.android.paymentsheet.PaymentSheetActivity (stripe paymentsheet 20.2.0): payments are not rebuilt, so the sheet answers PaymentSheetResult.Canceled as soon as it starts. It carries the observer and click bodies (R8-shrunk private lambdas in the library) that the app's dispatchers call: q r s t u v w x y A.
package com.stripe.android.paymentsheet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.MutableLiveData;

import com.stripe.android.googlepaylauncher.GooglePayLauncherResult;
import com.stripe.android.paymentsheet.model.FragmentConfig;
import com.stripe.android.paymentsheet.model.PaymentSelection;
import com.stripe.android.paymentsheet.ui.BaseSheetActivity;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;

public final class PaymentSheetActivity extends BaseSheetActivity<PaymentSheetResult> {

    /** The selected payment method (null when none). */
    public final MutableLiveData<PaymentSelection> selection = new MutableLiveData<>(null);

    /** The configuration the sheet's payment-method pages are built from. */
    public final MutableLiveData<FragmentConfig> fragmentConfig = new MutableLiveData<>(null);

    /** Whether the top container (Google Pay button) shows. */
    public final MutableLiveData<Boolean> topContainerVisible = new MutableLiveData<>(false);

    /** The buy button's label ("Pay ..."). */
    public final MutableLiveData<String> buyButtonLabel = new MutableLiveData<>(null);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // no payment can be taken here: the sheet answers unpaid
        closeSheet(PaymentSheetResult.Canceled.INSTANCE);
    }

    @Override
    public void setActivityResult(PaymentSheetResult result) {
        setResult(RESULT_OK, new Intent().putExtras(new PaymentSheetContract.Result(result).toBundle()));
    }

    /** The view model's result: the sheet closes with it. */
    public static void y(PaymentSheetActivity activity, PaymentSheetResult result) {
        activity.closeSheet(result);
    }

    /** The selection changed: old errors go, the selection is kept. */
    public static void t(PaymentSheetActivity activity, PaymentSelection paymentSelection) {
        activity.clearErrorMessages();
        activity.selection.setValue(paymentSelection);
    }

    /** Whether the top container (Google Pay) shows. */
    public static void A(PaymentSheetActivity activity, Boolean visible) {
        activity.topContainerVisible.setValue(Boolean.TRUE.equals(visible));
    }

    /** The fragment configuration arrived: the payment-method pages are built from it. */
    public static void x(PaymentSheetActivity activity, FragmentConfig config) {
        activity.fragmentConfig.setValue(config);
    }

    /** The amount to pay: the buy button's label follows it. */
    public static void w(PaymentSheetActivity activity, PaymentSheetViewModel.Amount amount) {
        activity.buyButtonLabel.setValue(amount == null ? null : amount.buildPayButtonLabel());
    }

    /** The buy button was clicked: no payment can be confirmed, the sheet closes unpaid. */
    public static void r(PaymentSheetActivity activity, View view) {
        activity.clearErrorMessages();
        activity.closeSheet(PaymentSheetResult.Canceled.INSTANCE);
    }

    /** The Google Pay button was clicked: Google Pay is selected; it is unavailable, so the sheet closes unpaid. */
    public static void v(PaymentSheetActivity activity, View view) {
        activity.selection.setValue(PaymentSelection.GooglePay.INSTANCE);
        activity.closeSheet(PaymentSheetResult.Canceled.INSTANCE);
    }

    /** A view-model event: a result closes the sheet, a fragment configuration is applied. */
    public static void u(PaymentSheetActivity activity, BaseSheetViewModel.Event<?> event) {
        Object content = event == null ? null : event.getContentIfNotHandled();
        activity.clearErrorMessages();
        if (content instanceof PaymentSheetResult) {
            activity.closeSheet((PaymentSheetResult) content);
        } else if (content instanceof FragmentConfig) {
            x(activity, (FragmentConfig) content);
        }
    }

    /** A launch event: its content is handed to the launcher (once). */
    @SuppressWarnings("unchecked")
    public static void s(Object launcher, BaseSheetViewModel.Event<?> event) {
        Object content = event == null ? null : event.getContentIfNotHandled();
        if (content != null && launcher instanceof ActivityResultLauncher) {
            ((ActivityResultLauncher<Object>) launcher).launch(content);
        }
    }

    /** Google Pay answered: an error fails the sheet, anything else leaves it unpaid. */
    public static void q(PaymentSheetActivity activity, GooglePayLauncherResult result) {
        if (result instanceof GooglePayLauncherResult.Error) {
            activity.closeSheet(new PaymentSheetResult.Failed(((GooglePayLauncherResult.Error) result).getException()));
        } else {
            activity.closeSheet(PaymentSheetResult.Canceled.INSTANCE);
        }
    }
}
