/*
 * RxJava consumer whose kind, fixed at construction, chooses both the expected view model type and
 * the expected item type. Kind 0 takes a Patient and launches a PermissionCheckTask in the widgets
 * view model's scope. Kind 1 takes a PrivaVexMeal, logs the complete_positive event and then
 * refreshes the widgets. Any other kind takes a list and launches a RecipesUpdateTask for the
 * dashboard view model.
 */
package app.dashboard;

import co.torravel.nutrium.base.BaseViewModel;
import co.torravel.nutrium.dashboard.view.viewmodel.PatientDashboardViewModel;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel;

import app.lanmedex.PrivaVexMeal;
import concurrency.CoroutineLauncher;
import dashboardrecipes.RecipesUpdateTask;
import lifecyclescope.ViewModelScopes;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class DashboardEventConsumer implements Consumer {
    public final int kind;
    public final BaseViewModel viewModel;

    /**
     * The caller must pair kind with the right view model: 0 and 1 need
     * PatientDashboardWidgetsViewModel, any other kind needs PatientDashboardViewModel, or accept
     * throws ClassCastException.
     */
    public DashboardEventConsumer(BaseViewModel baseViewModel, int i10) {
        this.kind = i10;
        this.viewModel = baseViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    PatientDashboardWidgetsViewModel widgetsViewModel = (PatientDashboardWidgetsViewModel) this.viewModel;
                    Patient patient = (Patient) obj;
                    CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(widgetsViewModel), null, 0,
                            new PermissionCheckTask(widgetsViewModel, patient, null), 3);
                    return;
                }
            case 1:
                {
                    PatientDashboardWidgetsViewModel widgetsViewModel = (PatientDashboardWidgetsViewModel) this.viewModel;
                    PrivaVexMeal meal = (PrivaVexMeal) obj;
                    widgetsViewModel.logEvent("complete_positive");
                    widgetsViewModel.refreshWidgets();
                    return;
                }
            default:
                {
                    PatientDashboardViewModel dashboardViewModel = (PatientDashboardViewModel) this.viewModel;
                    List list = (List) obj;
                    CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(dashboardViewModel), null, 0,
                            new RecipesUpdateTask(list, dashboardViewModel, null), 3);
                    return;
                }
        }
    }
}
