/*
 * Shows a list of appointments in a card with its own header card, and the header gets a
 * back-reference to this card when it is built. The list adapter is attached only while the list
 * layout has no children, so binding the card again keeps the first adapter.
 */
package app.appointment.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.appointment.Appointment;

import co.torravel.ikarian.R;
import co.torravel.nutrium.appointment.view.AppointmentLayout;

import java.util.List;

public final class AppointmentsCard extends it.gmariotti.cardslib.library.internal.Card {
    public List<Appointment> appointments;

    public AppointmentsCard(Context context, List<Appointment> appointments) {
        super(context, R.layout.card_appointments_content);
        this.appointments = appointments;
        cardHeader = new AppointmentsListHeaderCard(context);
        ((AppointmentsListHeaderCard) cardHeader).parentCard = this;
    }

    @Override
    public final void setupInnerViewElements(ViewGroup parent, View view) {
        // The search starts at the grandparent of parent, not at view, so the list must lie in
        // that subtree; if the id is not found the result is null and the child-count call fails.
        AppointmentLayout appointmentLayout = (AppointmentLayout) ((View) parent.getParent().getParent()).findViewById(R.id.card_appointment_content_mcl_list);
        if (appointmentLayout.getChildCount() == 0) {
            appointmentLayout.setAdapter(new AppointmentAdapter(context, appointments));
        }
    }
}
