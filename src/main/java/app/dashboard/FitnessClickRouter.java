/*
 * Click listener routing by kind: kind 0 invokes the target FitnessUiState's onSecondaryClick,
 * kind 1 passes target and clicked view to PaymentSheetActivity.v, and any other kind passes them
 * to PaymentMethodsAdapter.d.
 */
package app.dashboard;

import android.view.View;

import com.stripe.android.paymentsheet.PaymentSheetActivity;
import com.stripe.android.view.PaymentMethodsAdapter;

public final class FitnessClickRouter implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The kind decides which cast is applied to target at click time.
     */
    public FitnessClickRouter(Object obj, int kind) {
        this.kind = kind;
        target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((DashboardWidgetUiState.FitnessUiState) target).onSecondaryClick.invoke();
                return;
            case 1:
                PaymentSheetActivity.v((PaymentSheetActivity) target, view);
                return;
            default:
                PaymentMethodsAdapter.d((PaymentMethodsAdapter) target, view);
                return;
        }
    }
}
