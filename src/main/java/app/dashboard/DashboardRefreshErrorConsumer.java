/*
 * Error consumer for the widgets view model whose kind decides what follows the error report: kind
 * 0 only calls handleError, while any other kind also launches an AppointmentConfirmingCoroutine
 * in the view model's scope.
 */
package app.dashboard;

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel;

import coroutines.CoroutineLauncher;
import androidx.lifecycle.ViewModelKt;
import io.reactivex.rxjava3.functions.Consumer;

public final class DashboardRefreshErrorConsumer implements Consumer {
    public final int kind;
    public final PatientDashboardWidgetsViewModel viewModel;

    public DashboardRefreshErrorConsumer(PatientDashboardWidgetsViewModel patientDashboardWidgetsViewModel, int i10) {
        this.kind = i10;
        this.viewModel = patientDashboardWidgetsViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.viewModel.handleError((Throwable) obj);
                return;
            default:
                {
                    PatientDashboardWidgetsViewModel widgetsViewModel = this.viewModel;
                    Throwable throwable = (Throwable) obj;
                    // handleError runs before the coroutine is launched, so the error is reported
                    // even if the launch throws; the coroutine is built with false as its second
                    // argument.
                    widgetsViewModel.handleError(throwable);
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(widgetsViewModel), null, 0,
                            new AppointmentConfirmingCoroutine(widgetsViewModel, false), 3);
                    return;
                }
        }
    }
}
