/*
 * Click listener routing by kind: kind 0 invokes the target FitnessUiState's onPrimaryClick, kind
 * 1 passes target and clicked view to PaymentSheetActivity.r, and any other kind passes them to
 * PaymentMethodsAdapter.f.
 */
package app.dashboard;

import android.view.View;

import com.stripe.android.paymentsheet.PaymentSheetActivity;
import com.stripe.android.view.PaymentMethodsAdapter;

public final class PaymentClickRouter implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Any kind other than 0 or 1 takes the default branch, so its target must be a
     * PaymentMethodsAdapter.
     */
    public PaymentClickRouter(Object obj, int kind) {
        this.kind = kind;
        target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((DashboardWidgetUiState.FitnessUiState) target).onPrimaryClick.invoke();
                return;
            case 1:
                PaymentSheetActivity.r((PaymentSheetActivity) target, view);
                return;
            default:
                PaymentMethodsAdapter.f((PaymentMethodsAdapter) target, view);
                return;
        }
    }
}
