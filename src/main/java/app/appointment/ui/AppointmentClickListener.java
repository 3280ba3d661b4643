/*
 * Click listener that hands its fixed appointment to AppointmentsActivity.selectAppointment. The
 * clicked view's context must be that activity, because the cast throws ClassCastException
 * otherwise.
 */
package app.appointment.ui;

import android.view.View;

import app.appointment.Appointment;
import co.torravel.nutrium.appointment.view.AppointmentsActivity;

public final class AppointmentClickListener implements View.OnClickListener {

    public final Appointment appointment;

    public AppointmentClickListener(Appointment appointment) {
        this.appointment = appointment;
    }

    @Override
    public void onClick(View view) {
        AppointmentsActivity activity = (AppointmentsActivity) view.getContext();
        activity.selectAppointment(appointment);
    }
}
