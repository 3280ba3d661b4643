/*
 * Mirrors PatientProfileClickListener for kind 0, launching a PatientProfileCoroutine in the
 * profile view model's scope. Any other kind runs the next-appointment widget's secondary callback
 * instead of its primary one.
 */
package app.patient.ui;

import android.view.View;

import co.torravel.nutrium.patient.view.PatientProfileActivity;
import co.torravel.nutrium.patient.view.PatientProfileViewModel;

import app.dashboard.DashboardWidgetUiState;

import coroutines.CoroutineLauncher;
import androidx.lifecycle.ViewModelKt;

public final class PatientProfileNextClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                PatientProfileActivity activity = (PatientProfileActivity) target;
                PatientProfileViewModel model = activity.viewModel;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, 0, new PatientProfileCoroutine(model, null), 3);
                return;
            }
            default:
                ((DashboardWidgetUiState.NextAppointmentUiState) target).onSecondaryClick.invoke();
                return;
        }
    }

    public PatientProfileNextClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
