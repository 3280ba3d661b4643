/*
 * Handles the payment sheet's result for the checkout view model. Only a Completed result acts: it
 * logs a purchase analytics event, then saves the view model's pending order if there is one. Any
 * other result does nothing.
 */
package lanbero;

import app.callback.MeasurementHelper;

import app.event.Event;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoCheckoutViewModel;

import com.stripe.android.paymentsheet.PaymentSheetResult;
import com.stripe.android.paymentsheet.PaymentSheetResultCallback;

import app.order.BrandOrderWithItems;

public final class PaymentResultCallback implements PaymentSheetResultCallback {
    public final LanbeRoCheckoutViewModel viewModel;

    public PaymentResultCallback(LanbeRoCheckoutViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onPaymentSheetResult(PaymentSheetResult paymentSheetResult) {
        LanbeRoCheckoutViewModel viewModel = this.viewModel;
        if (paymentSheetResult instanceof PaymentSheetResult.Completed) {
            MeasurementHelper.logAnalyticsEvent("product_prescription", null, "patient_product_prescription", viewModel.analytics, "purchase");
            BrandOrderWithItems order = viewModel.order;
            // Confirms the pending order once the payment has completed
            if (order != null) {
                // The subscription is added to the view model's disposables; the save result is
                // observed on the main thread, where success posts Event(true) to completedState
                // and an error posts the Throwable to errorState.
                viewModel.disposables.add(viewModel.orderStore.saveOrder(order).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> viewModel.completedState.postValue(new Event<>(true)), th -> viewModel.errorState.postValue(new Event<>(th))));
            }
        }
    }
}
