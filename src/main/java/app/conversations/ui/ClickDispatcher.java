/*
 * Click listener that picks its action by kind. Kind 0 runs the conversation's onOpenConversation
 * callback. Kind 1 runs the next appointment's onConfirm callback. Any other kind passes the
 * ChallengeFragment target and the clicked view to ChallengeFragment.m. The target must have the
 * type its kind expects.
 */
package app.conversations.ui;

import android.view.View;

import app.dashboard.DashboardWidgetUiState;
import app.dashboard.PatientDashboardAdapter;

import com.stripe.android.stripe3ds2.views.ChallengeFragment;

public final class ClickDispatcher
implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                ChallengeFragment.m((ChallengeFragment)this.target, view);
                return;
            }
            case 1: {
                DashboardWidgetUiState.NextAppointmentUiState nextAppointmentUiState = (DashboardWidgetUiState.NextAppointmentUiState)this.target;
                int n = PatientDashboardAdapter.NextAppointmentViewHolder.DEFAULT_ITEM_TYPE;
                nextAppointmentUiState.getOnConfirm().invoke();
                return;
            }
            // Kind 0 leaves the switch and runs the conversation callback below it.
            case 0: 
        }
        PatientConversationUiState patientConversationUiState = (PatientConversationUiState)this.target;
        patientConversationUiState.onOpenConversation.invoke();
    }
}
