/*
 * Adapts an Appointment for display as a meal-list item, choosing a status label and colour from
 * its scheduling status, start time, payment and the patient's permission flag. The constructor
 * attaches the application's DAO session to the appointment, so getPayment queries storage each
 * time the label is built.
 */
package app.appointment;

import android.content.Context;
import android.content.res.Resources;

import entity.BaseEntity;
import base.BaseMealItem;

import co.torravel.ikarian.R;
import co.torravel.nutrium.Application;
import co.torravel.nutrium.patient.Patient;

import java.util.Date;

public final class AppointmentDisplay extends BaseMealItem {

    public Appointment appointment;

    public AppointmentDisplay(Context context, Appointment appointment) {
        super(context, appointment);
        // this.appointment is assigned only in setEntity, so this line relies on the superclass
        // constructor having passed the entity through it.
        this.appointment.daoSession = ((Application) context.getApplicationContext()).getDaoSession();
    }

    public String getStatusText() {
        Resources resources = context.getResources();
        // Later checks override this default in order: a past start gives "not confirmed", and
        // confirmed or canceled overrides everything. For example, a canceled past appointment
        // with a payment reads canceled. beginDate must be non-null.
        String patientStatus = appointment.getPayment() != null ?
            resources.getString(R.string.appointment_scheduling_pending_payment) :
            resources.getString(R.string.appointment_scheduling_unconfirmed);
        if (appointment.beginDate.before(new Date())) {
            patientStatus = resources.getString(R.string.appointment_scheduling_not_confirmed);
        }
        if (appointment.isConfirmed()) {
            patientStatus = resources.getString(R.string.appointment_scheduling_confirmed);
        } else if (appointment.isCanceled()) {
            patientStatus = resources.getString(R.string.appointment_scheduling_canceled);
        }
        return patientStatus;
    }

    public int getStatusColor() {
        Resources resources = context.getResources();
        int patientColor = resources.getColor(R.color.appointment_unconfirmed_orange);
        if (appointment.isConfirmed()) {
            patientColor = resources.getColor(R.color.appointment_confirmed_green);
        } else if (appointment.isCanceled()) {
            patientColor = resources.getColor(R.color.appointment_canceled_red);
        }

        // Patients who cannot change appointment status always see green, whatever the scheduling
        // status.
        int color = Patient.fromContext(context).changeAppointmentStatusEnabled ?
            patientColor :
            resources.getColor(R.color.appointment_confirmed_green);

        return color;
    }

    @Override public void setEntity(BaseEntity baseEntity) {
        this.appointment = (Appointment) baseEntity;
    }
}
