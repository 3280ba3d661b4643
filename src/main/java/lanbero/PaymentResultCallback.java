package lanbero;

import app.actions.ViewModelAction;
import app.callback.EventLogger;

import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoCheckoutViewModel;

import com.stripe.android.paymentsheet.PaymentSheetResult;
import com.stripe.android.paymentsheet.PaymentSheetResultCallback;

import order.BrandOrderWithItems;

public final class PaymentResultCallback implements PaymentSheetResultCallback {
    public final LanbeRoCheckoutViewModel viewModel;

    public PaymentResultCallback(LanbeRoCheckoutViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onPaymentSheetResult(PaymentSheetResult paymentSheetResult) {
        LanbeRoCheckoutViewModel viewModel = this.viewModel;
        // Only a completed payment is logged and placed. A cancelled or failed result does nothing
        // here.
        if (paymentSheetResult instanceof PaymentSheetResult.Completed) {
            EventLogger.logEvent("product_prescription", null, "patient_product_prescription", viewModel.trackingLabel, "purchase");
            BrandOrderWithItems order = viewModel.order;
            // Confirms the pending order once the payment has completed
            if (order != null) {
                // The result is observed on the main thread. Adding it to disposables ties the
                // request to the view model's lifetime.
                viewModel.disposables.b(viewModel.orderStore.placeOrder(order).k(um.b_2.a()).m(new ViewModelAction(viewModel, 10)));
            }
        }
    }
}
