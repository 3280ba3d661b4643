/*
 * Dispatches a click by kind on an untyped target. Kind 0 sends back navigation to a
 * PatientActivity, kind 1 runs a new-feature widget's secondary callback, and kind 2 starts a
 * checkout. Every other kind passes the target and clicked view to a static method of the
 * payment-sheet fragment class.
 */
package app.patient.ui;

import android.view.View;

import androidx.activity.ComponentActivity;

import app.dashboard.DashboardWidgetUiState;
import co.torravel.nutrium.patient.view.PatientActivity;
import co.torravel.nutrium.lanbero.view.LanbeRoCheckoutFragment;

import com.stripe.android.paymentsheet.PaymentSheetAddPaymentMethodFragment;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ComponentActivity activity = (PatientActivity) target;
                activity.onBackPressed();
                return;
            }
            case 1:
                ((DashboardWidgetUiState.NewFeatureUiState) target).onSecondaryClick.invoke();
                return;
            case 2: {
                LanbeRoCheckoutFragment fragment = (LanbeRoCheckoutFragment) target;
                // The prescription, delivery and payment details are read from the fragment at
                // click time, so checkout gets the values they hold when the view is tapped.
                fragment.viewModel.checkout(fragment.prescription, fragment.deliveryDetails, fragment.paymentDetails);
                return;
            }
            default:
                PaymentSheetAddPaymentMethodFragment.r((PaymentSheetAddPaymentMethodFragment) target, view);
                return;
        }
    }

    public MultiActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
