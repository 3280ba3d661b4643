/*
 * A Runnable that posts an Event wrapping true to the professional dashboard's loadFinishedEvent;
 * because it uses postValue, it can run on any thread.
 */
package app.callbacks3;

import co.torravel.nutrium.dashboard.view.viewmodel.ProfessionalDashboardViewModel;

import app.event.Event;

public final class ProfessionalDashboardPoster implements Runnable {

    public final ProfessionalDashboardViewModel viewModel;

    public ProfessionalDashboardPoster(ProfessionalDashboardViewModel professionalDashboardViewModel) {
        this.viewModel = professionalDashboardViewModel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.viewModel.loadFinishedEvent.postValue(new Event<>(Boolean.TRUE));
    }
}
