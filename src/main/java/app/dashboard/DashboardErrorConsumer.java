/*
 * RxJava error consumer that forwards each received Throwable to the widgets view model's
 * handleError.
 */
package app.dashboard;

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class DashboardErrorConsumer implements Consumer {
    public final int kind;
    public final PatientDashboardWidgetsViewModel viewModel;

    public DashboardErrorConsumer(PatientDashboardWidgetsViewModel patientDashboardWidgetsViewModel, int i10) {
        this.kind = i10;
        this.viewModel = patientDashboardWidgetsViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // The switch has only a default branch, so every kind value takes the same path; an
        // argument that is not a Throwable fails the cast.
        switch (this.kind) {
            default:
                this.viewModel.handleError((Throwable) obj);
                return;
        }
    }
}
