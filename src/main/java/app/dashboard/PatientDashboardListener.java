/*
 * Reacts to two kinds of results for a PatientDashboardWidgetsViewModel, chosen by the type set at
 * construction. With type 0 the value is a Patient, and the view model reloads without reading
 * that patient. Any other type takes the value as a List and launches EmitRecipesAction with it in
 * the view model's scope.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;

import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel;

import consumers.ResultConsumer;

import coroutines.CoroutineLauncher;

import java.util.List;

import scopes.CoroutineScopes;

public final class PatientDashboardListener implements ResultConsumer {

    // Selects which of the two handlers accept() runs.
    public final int type;
    public final PatientDashboardWidgetsViewModel viewModel;

    public PatientDashboardListener(PatientDashboardWidgetsViewModel patientDashboardWidgetsViewModel, int type) {
        this.type = type;
        this.viewModel = patientDashboardWidgetsViewModel;
    }

    @Override // consumers.ResultConsumer
    public final void accept(Object obj) {
        int type = this.type;
        PatientDashboardWidgetsViewModel patientDashboardWidgetsViewModel = this.viewModel;
        switch (type) {
            case 0:
                // The cast still throws ClassCastException for a non-Patient value, even though
                // the patient is not used afterwards.
                Patient patient = (Patient) obj;
                Intrinsics.checkNotNull(patientDashboardWidgetsViewModel, "this$0");
                patientDashboardWidgetsViewModel.reload();
                break;
            default:
                List list = (List) obj;
                Intrinsics.checkNotNull(patientDashboardWidgetsViewModel, "this$0");
                // The list goes to EmitRecipesAction unchanged, so an empty or null list reaches
                // it as it is.
                CoroutineLauncher.launch(CoroutineScopes.viewModelScope(patientDashboardWidgetsViewModel), null, 0, new EmitRecipesAction(patientDashboardWidgetsViewModel, list, null), 3);
                break;
        }
    }
}
