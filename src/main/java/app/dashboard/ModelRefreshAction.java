/*
 * Wraps a list in the state that uses the list and adds a see-more action, and when run as an
 * Action it hides the view model's loading indicator. The same instance can serve as both the
 * mapper and the completion action of a stream.
 */
package app.dashboard;

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel;

import java.util.List;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Function;
public final class ModelRefreshAction implements Function, Action {
    public final PatientDashboardWidgetsViewModel viewModel;

    public ModelRefreshAction(PatientDashboardWidgetsViewModel patientDashboardWidgetsViewModel) {
        this.viewModel = patientDashboardWidgetsViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        PatientDashboardWidgetsViewModel patientDashboardWidgetsViewModel = this.viewModel;
        List list = (List) obj;
        // The list is stored in the state as given, and the see-more action is created new for
        // each emission.
        return new DashboardWidgetUiState.PrivaVexUiState(list, new SeeMoreAction(patientDashboardWidgetsViewModel));
    }

    @Override
    public final void run() {
        PatientDashboardWidgetsViewModel patientDashboardWidgetsViewModel = this.viewModel;
        // Hiding runs only when this is used as the Action, so it depends on where the stream
        // calls it.
        patientDashboardWidgetsViewModel.loadingIndicator.hide();
    }
}
