/*
 * Relays each PrivaVexPartialState into the widgets view model by launching a PrivaVexStateTask
 * for it in the view model's scope, and forwards errors to handleError otherwise.
 */
package app.dashboard;

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel;

import concurrency.CoroutineLauncher;
import fooddiarystate.PrivaVexPartialState;
import lifecyclescope.ViewModelScopes;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Kind 0 expects a PrivaVexPartialState and starts a task. Any other kind expects a Throwable.
 */
public final class DashboardStateConsumer implements Consumer {
    public final int kind;
    public final PatientDashboardWidgetsViewModel viewModel;

    /**
     * The kind stays fixed for the consumer's lifetime, so one instance serves only one of the two
     * branches; feeding it the other item type throws ClassCastException.
     */
    public DashboardStateConsumer(PatientDashboardWidgetsViewModel patientDashboardWidgetsViewModel, int i10) {
        this.kind = i10;
        this.viewModel = patientDashboardWidgetsViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    PatientDashboardWidgetsViewModel widgetsViewModel = this.viewModel;
                    PrivaVexPartialState state = (PrivaVexPartialState) obj;
                    // Each received state gets its own task launch; the state object itself is
                    // handed to the task.
                    CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(widgetsViewModel), null, 0,
                            new PrivaVexStateTask(widgetsViewModel, state, null), 3);
                    return;
                }
            default:
                this.viewModel.handleError((Throwable) obj);
                return;
        }
    }
}
