/*
 * Click listener that invokes a PrivaVexUiState's onActionClick for kind 0 and, for any other
 * kind, passes the target and clicked view to PaymentMethodsAdapter.c.
 */
package app.dashboard;

import android.view.View;

import com.stripe.android.view.PaymentMethodsAdapter;

public final class PrivaVexClickRouter implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The target's type is checked only by the cast when a click arrives.
     */
    public PrivaVexClickRouter(Object obj, int kind) {
        this.kind = kind;
        target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((DashboardWidgetUiState.PrivaVexUiState) target).onActionClick.invoke();
                return;
            default:
                PaymentMethodsAdapter.c((PaymentMethodsAdapter) target, view);
                return;
        }
    }
}
