/*
 * Swipe-to-refresh handler that starts AppointmentUpdateService for the activity. It does not
 * clear the spinner itself; AppointmentUpdateReceiver does that.
 */
package app.appointment.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.torravel.nutrium.appointment.service.AppointmentUpdateService;
import co.torravel.nutrium.appointment.view.AppointmentsActivity;

public final class AppointmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final AppointmentsActivity activity;

    public AppointmentRefreshListener(AppointmentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        AppointmentUpdateService.start(activity);
    }
}
