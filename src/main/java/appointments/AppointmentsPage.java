package appointments;

import app.appointment.Appointment;

import java.util.List;

/**
 * Holds one slice of appointments together with the offset and limit used to fetch it.
 */
public final class AppointmentsPage {
    public final List<Appointment> items;
    public final int limit;
    public final int offset;

    public AppointmentsPage(List<Appointment> list, int offset, int limit) {
        this.items = list;
        this.offset = offset;
        this.limit = limit;
    }
}
