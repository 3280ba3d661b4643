/*
 * Click listener that invokes a WaterIntakeUiState's onSecondaryClick for kind 0 and otherwise
 * passes the target and clicked view to ChallengeFragment.r.
 */
package app.dashboard;

import android.view.View;

import com.stripe.android.stripe3ds2.views.ChallengeFragment;

public final class WaterIntakeSecondaryClickRouter implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Every non-zero kind, negatives included, takes the default branch and needs a
     * ChallengeFragment target.
     */
    public WaterIntakeSecondaryClickRouter(Object obj, int kind) {
        this.kind = kind;
        target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((DashboardWidgetUiState.WaterIntakeUiState) target).onSecondaryClick.invoke();
                return;
            default:
                ChallengeFragment.r((ChallengeFragment) target, view);
                return;
        }
    }
}
