/*
 * Click listener routing by kind: kind 0 invokes the target WaterIntakeUiState's onPrimaryClick,
 * kind 1 passes target and clicked view to BasePaymentMethodsListFragment.m, and any other kind
 * passes them to ChallengeFragment.q.
 */
package app.dashboard;

import android.view.View;

import com.stripe.android.paymentsheet.BasePaymentMethodsListFragment;
import com.stripe.android.stripe3ds2.views.ChallengeFragment;

public final class WaterIntakeClickRouter implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The target is cast only when clicked, so a wrong kind and target pairing fails at that
     * point.
     */
    public WaterIntakeClickRouter(Object obj, int kind) {
        this.kind = kind;
        target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((DashboardWidgetUiState.WaterIntakeUiState) target).onPrimaryClick.invoke();
                return;
            case 1:
                BasePaymentMethodsListFragment.m((BasePaymentMethodsListFragment) target, view);
                return;
            default:
                ChallengeFragment.q((ChallengeFragment) target, view);
                return;
        }
    }
}
