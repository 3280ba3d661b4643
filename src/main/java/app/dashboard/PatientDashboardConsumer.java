/*
 * Delivers a result to a PatientDashboardWidgetsViewModel through one of two handlers, chosen by
 * the type fixed at construction. With type 0 the value is a water intake UI state, and a
 * LoadWaterIntakeCoroutine for it is launched in the view model's scope. Any other type treats the
 * value as a Throwable and hands it to the view model's handleError.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel;

import consumers.ResultConsumer;

import coroutines.CoroutineLauncher;

import scopes.CoroutineScopes;

public final class PatientDashboardConsumer implements ResultConsumer {

    // Selects which of the two handlers accept() runs.
    public final int type;
    public final PatientDashboardWidgetsViewModel viewModel;

    public PatientDashboardConsumer(PatientDashboardWidgetsViewModel patientDashboardWidgetsViewModel, int type) {
        this.type = type;
        this.viewModel = patientDashboardWidgetsViewModel;
    }

    @Override // consumers.ResultConsumer
    public final void accept(Object obj) {
        int type = this.type;
        PatientDashboardWidgetsViewModel patientDashboardWidgetsViewModel = this.viewModel;
        // Type 0 expects a DashboardWidgetUiState.WaterIntakeUiState and every other type expects
        // a Throwable; a value of the wrong class throws ClassCastException at the cast.
        switch (type) {
            case 0:
                DashboardWidgetUiState.WaterIntakeUiState waterIntakeUiState = (DashboardWidgetUiState.WaterIntakeUiState) obj;
                Intrinsics.checkNotNull(patientDashboardWidgetsViewModel, "this$0");
                CoroutineLauncher.launch(CoroutineScopes.viewModelScope(patientDashboardWidgetsViewModel), null, 0, new LoadWaterIntakeCoroutine(patientDashboardWidgetsViewModel, waterIntakeUiState, null), 3);
                break;
            default:
                // This branch has no explicit null check, so a null view model fails here with a
                // NullPointerException.
                patientDashboardWidgetsViewModel.handleError((Throwable) obj);
                break;
        }
    }
}
