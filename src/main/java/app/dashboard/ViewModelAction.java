/*
 * Runs one of two view model actions by kind: 0 completes the refresh, and any other value shows
 * the loading indicator.
 */
package app.dashboard;

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel;

import io.reactivex.rxjava3.functions.Action;
public final class ViewModelAction implements Action {
    public final int kind;
    public final PatientDashboardWidgetsViewModel viewModel;

    public ViewModelAction(PatientDashboardWidgetsViewModel model, int kind) {
        this.kind = kind;
        this.viewModel = model;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PatientDashboardWidgetsViewModel viewModel = this.viewModel;
                viewModel.completeRefresh();
                break;
            default:
                // Every kind other than 0 ends up here, so a new kind value would also show the
                // indicator.
                viewModel = this.viewModel;
                viewModel.loadingIndicator.show();
        }
    }
}
